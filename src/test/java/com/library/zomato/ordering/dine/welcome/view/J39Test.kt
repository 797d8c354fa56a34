package com.library.zomato.ordering.dine.welcome.view

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// J39: dine-in. The scanned table's welcome page is requested on open; a failed request turns the
// loading overlay into the retry overlay.
@RunWith(RobolectricTestRunner::class)
class J39Test {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun failedWelcomeFetchShowsRetry() {
        val intent = Intent(app, DineWelcomeActivity::class.java)
            .putExtra("init_model", DineWelcomeInitModel(mapOf("res_id" to "55", "table_id" to "7")))
        val dine = Robolectric.buildActivity(DineWelcomeActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = dine.supportFragmentManager.findFragmentByTag("DineWelcomeFragment") as DineWelcomeFragment
        val end = System.currentTimeMillis() + 15000
        while (fragment.overlay.item?.overlayType != 1 && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1, fragment.overlay.item?.overlayType)
    }
}
