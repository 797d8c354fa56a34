package com.application.zomato.user.notifications

import android.content.Intent
import android.os.Looper
import com.zomato.android.zcommons.overlay.NitroOverlayData
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

// J54: notifications inbox. The first page is requested on open; when it fails the list ends in an error overlay.
@RunWith(RobolectricTestRunner::class)
class J54Test {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun failedLoadShowsErrorOverlay() {
        val intent = Intent(app, NotificationActivity::class.java).putExtra("source", "MePage")
        val inbox = Robolectric.buildActivity(NotificationActivity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + 15000
        while (!inbox.repository.hasError && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(inbox.repository.hasError)
        val last = inbox.adapter.items.last() as NitroOverlayData
        assertEquals(1, last.overlayType)
    }
}
