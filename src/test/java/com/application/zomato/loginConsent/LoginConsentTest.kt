package com.application.zomato.loginConsent

import android.app.Activity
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

// J8: a consent request reaching a signed-out user is answered "cancelled" at once.
@RunWith(RobolectricTestRunner::class)
class LoginConsentTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun librariesOfTheMergedManifest() {
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:0:android:0")
                .setApiKey("test").setProjectId("test").build())
        }
    }

    @Test
    fun signedOutUserCancelsConsent() {
        com.zomato.commons.helpers.SharedPrefs.putInt(0, "uid") // signed out (the preferences outlive a test)
        val activity = Robolectric.buildActivity(LoginConsentActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
