/*
 * Robolectric tests that start WeblinkRouter with a VIEW intent for an https link, then check
 * which activity it records as started and that it finishes itself. The setup repeats the guarded
 * WorkManager and Firebase start used by the other router tests.
 */
package com.application.zomato.routers

import android.content.Intent
import android.net.Uri
import androidx.work.Configuration
import androidx.work.WorkManager
import com.application.zomato.activities.Splash
import com.application.zomato.login.v2.LoginActivityV2
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.zomato.loginkit.model.LoginData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// An https OTP-login link on the brand host opens the login screen with the link's hash and token.
@RunWith(RobolectricTestRunner::class)
class OpenWebLinksTest {
    /**
     * A getter, so it reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun librariesOfTheMergedManifest() {
        // Initialising either library twice throws, so each is started only if absent.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:0:android:0")
                .setApiKey("test").setProjectId("test").build())
        }
    }

    @Test
    fun otpLoginLinkOpensLoginWithItsToken() {
        com.zomato.commons.helpers.SharedPrefs.putInt(0, "uid") // signed out (the preferences outlive a test)
        // The id parameter is expected to arrive as the login email, and the token as the OTP.
        val link = Uri.parse("https://brand.example/otp_login?token=4321&id=h1")
        val intent = Intent(app, WeblinkRouter::class.java).setAction(Intent.ACTION_VIEW).setData(link)
        val router = Robolectric.buildActivity(WeblinkRouter::class.java, intent).setup().get()
        val next = shadowOf(router).nextStartedActivity
        assertEquals(LoginActivityV2::class.java.name, next.component?.className)
        // LoginData is read back as a Parcelable; the !! fails the test if the extra is absent.
        val loginData = next.getParcelableExtra<LoginData>("login_data")!!
        assertEquals("h1", loginData.email)
        assertEquals("4321", loginData.otp)
        // The router closes itself after handing off.
        assertTrue(router.isFinishing)
    }

    // A force_browser that is not a number is routed as if absent: the bare brand host opens the start screen.
    @Test
    fun nonNumericForceBrowserIsRoutedAsUsual() {
        // force_browser holds text, not a number.
        val link = Uri.parse("https://brand.example/?force_browser=true")
        val intent = Intent(app, WeblinkRouter::class.java).setAction(Intent.ACTION_VIEW).setData(link)
        val router = Robolectric.buildActivity(WeblinkRouter::class.java, intent).setup().get()
        // Routing falls through to the start screen, and again the router finishes.
        assertEquals(Splash::class.java.name, shadowOf(router).nextStartedActivity.component?.className)
        assertTrue(router.isFinishing)
    }
}
