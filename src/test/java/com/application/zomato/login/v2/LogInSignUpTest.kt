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
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

// J6: on the login screen the start screen opens, Skip (no session: the app's own skip login)
// ends the login and goes home.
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
    fun skipFromStartScreenGoesHome() {
        com.zomato.commons.helpers.SharedPrefs.putInt(0, "uid")
        com.zomato.commons.helpers.SharedPrefs.putString("access_token", "")
        val intent = LoginActivityV2.newIntent(app, "SplashScreen").putExtra("fromSplash", true)
        val activity = Robolectric.buildActivity(LoginActivityV2::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val login = activity.supportFragmentManager.findFragmentByTag("LoginFragment") as LoginFragment
        login.binding!!.tertiaryButton.performClick()
        ShadowLooper.idleMainLooper()
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.contains(com.application.zomato.tabbed.home.HomeActivity::class.java.name))
        assertTrue(activity.isFinishing)
        // The Facebook tap starts the SDK's login screen, declared in the manifest
        assertNotNull(app.packageManager.resolveActivity(android.content.Intent(app, com.facebook.FacebookActivity::class.java), 0))
    }
}
