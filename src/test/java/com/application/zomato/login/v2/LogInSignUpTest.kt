package com.application.zomato.login.v2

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
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper

// J6: login asked for by an action (not from the start screen) cannot be skipped into the app:
// the skip button closes the login screen.
@RunWith(RobolectricTestRunner::class)
class LogInSignUpTest {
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
    fun skipOnLoginForActionClosesLogin() {
        val activity = Robolectric.buildActivity(LoginActivityV2::class.java,
            LoginActivityV2.newIntent(app, "cart")).setup().get()
        ShadowLooper.idleMainLooper()
        val login = activity.supportFragmentManager.findFragmentByTag("LoginFragment") as LoginFragment
        login.binding!!.tertiaryButton.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
    }
}
