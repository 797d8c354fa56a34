package com.application.zomato.subscription.view

import android.content.Intent
import android.os.Looper
import com.application.zomato.subscription.repo.SubscriptionsInitModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

// J44: subscriptions. The page named by the init model is fetched on open; a failed fetch turns
// the loading shimmer into the error overlay.
@RunWith(RobolectricTestRunner::class)
class J44Test {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun failedPageFetchShowsErrorOverlay() {
        val intent = Intent(app, SubscriptionActivity::class.java)
            .putExtra("init_model", SubscriptionsInitModel("intro", null))
        val page = Robolectric.buildActivity(SubscriptionActivity::class.java, intent).setup().get()
        val fragment = page.supportFragmentManager.findFragmentByTag("SubscriptionFragment") as SubscriptionFragment
        val overlay = fragment.viewModel!!.nitroOverlayLD
        val end = System.currentTimeMillis() + 15000
        while (overlay.value?.overlayType != 1 && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1, overlay.value?.overlayType)
    }
}
