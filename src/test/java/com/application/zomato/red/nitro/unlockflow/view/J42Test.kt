package com.application.zomato.red.nitro.unlockflow.view

import android.app.Activity
import android.os.Looper
import com.application.zomato.red.nitro.unlockflow.viewModel.UnlockFlowViewModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

// J42: Gold unlock at a restaurant. Opened for a city and restaurant, the screen fetches the
// restaurant's Gold data; a failed fetch shows the no-content overlay with retry.
@RunWith(RobolectricTestRunner::class)
class J42Test {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun failedGoldDataFetchShowsNoContent() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        GoldUnlockActivity.startForCity(1, host, 55)
        val next = shadowOf(host).nextStartedActivity
        val unlock = Robolectric.buildActivity(GoldUnlockActivity::class.java, next).setup().get()
        val presenter = unlock.unlockData!!
        assertEquals(55, presenter.pageId)
        val overlay = (presenter.view as UnlockFlowViewModel).progressOverlay
        val end = System.currentTimeMillis() + 15000
        while (overlay.overlayType != 1 && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1, overlay.overlayType)
    }
}
