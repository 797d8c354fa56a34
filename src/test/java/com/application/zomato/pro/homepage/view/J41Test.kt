package com.application.zomato.pro.homepage.view

import android.os.Looper
import com.application.zomato.R
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

// J41: Gold / Pro membership plans. The membership home page is fetched on open; when the fetch
// fails the overlay turns from loading to the retry state.
@RunWith(RobolectricTestRunner::class)
class J41Test {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun failedHomePageFetchShowsRetry() {
        val intent = ProHomePageActivity.createIntent(app, ProHomePageInitModel(mapOf("source" to "home")))
        val pro = Robolectric.buildActivity(ProHomePageActivity::class.java, intent).setup().get()
        val overlay = pro.findViewById<BaseNitroOverlay<NitroOverlayData>>(R.id.overlay)!!
        val end = System.currentTimeMillis() + 15000
        while (overlay.item?.overlayType != 1 && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(1, overlay.item?.overlayType)
    }
}
