package com.application.zomato.user.profile.views.profile2fa.view

import android.app.Activity
import android.content.Intent
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

// J9: when the two-factor check cannot be started, the screen tells the user and closes cancelled,
// so the profile change is not made.
@RunWith(RobolectricTestRunner::class)
class TwoFactorAuthTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun librariesOfTheMergedManifest() {
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:0:android:0")
                .setApiKey("test").setProjectId("test").build())
        }
    }

    // Requests go to the base URL of the app settings and fail under the test; wait for the callback.
    private fun awaitUntil(done: () -> Boolean) {
        repeat(300) { if (done()) return; ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertTrue(done())
    }

    @Test
    fun failedStartCancelsTheChange() {
        val intent = Intent(app, Profile2FAActivity::class.java).putExtra("entity_type", "phone")
        val activity = Robolectric.buildActivity(Profile2FAActivity::class.java, intent).setup().get()
        awaitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
    }
}
