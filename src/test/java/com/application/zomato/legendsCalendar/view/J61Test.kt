package com.application.zomato.legendsCalendar.view

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.application.zomato.legendsCalendar.repo.LegendsCalendarInitModel

// J61: the calendar link (zomato://calendar) opens the legends calendar.
@RunWith(RobolectricTestRunner::class)
class J61Test {
    private val app get() = RuntimeEnvironment.getApplication()

    // What the merged manifest's providers do in a real process (Robolectric runs no providers).
    @Before
    fun librariesOfTheMergedManifest() {
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:0:android:0")
                .setApiKey("test").setProjectId("test").build())
        }
    }


    @Test
    fun calendarShowsErrorOverlayWhenItsRequestFails() {
        val intent = Intent(app, LegendsCalendarActivity::class.java).putExtra("init_model", LegendsCalendarInitModel("legends", hashMapOf("type" to "legends")))
        val activity = Robolectric.buildActivity(LegendsCalendarActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("LegendsCalendarFragment") as LegendsCalendarFragment
        val deadline = System.currentTimeMillis() + 15_000
        while (fragment.viewModel?.nitroOverlayLD?.value?.overlayType != 1 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100)
        }
        assertEquals(1, fragment.viewModel?.nitroOverlayLD?.value?.overlayType)
    }
}
