/*
 * Drives the profile two-factor screen for an email change against canned server answers for the
 * init and verify calls, opening the activity with entity_type "email". The test never waits on
 * callbacks; it polls until text from each answer is visible. The setup step must run before any
 * activity is built, and the server must hold its routes before the screen sends its first
 * request. Both helper functions walk the live view tree, so every check reads what is actually on
 * screen.
 */
package com.application.zomato.user.profile.views.profile2fa.view

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.application.zomato.app.TestServer
import com.zomato.commons.helpers.SharedPrefs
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
import org.junit.Assert.assertTrue

// Changing the email starts the two-factor check: the server's OTP page shows, and a 6-digit OTP is sent
// with the page's hash and leads to the new-email step.
@RunWith(RobolectricTestRunner::class)
class TwoFactorAuthTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Each library is set up only when no earlier test already did so, because initializing
     * WorkManager or the default FirebaseApp a second time throws.
     */
    @Before
    fun librariesOfTheMergedManifest() {
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:0:android:0")
                .setApiKey("test").setProjectId("test").build())
        }
    }

    @Test
    fun otpVerifiedLeadsToTheNewEmailStep() {
        // User id 7 and the access token are stored before the activity is built, so they are in
        // place when the screen sends its requests.
        SharedPrefs.putInt(7, "uid"); SharedPrefs.putString("access_token", "tok-7")
        val server = TestServer(mapOf(
            "auth/verification/init" to """{"status":"success","header":{"title":{"text":"Verify it's you"}},"title":{"text":"Enter the OTP sent to +91 98xxxxxx10"},
                "button":{"text":"Verify"},"data":{"hash":"h-init-1","entity":"email","auth_verification_type":"phone"}}""",
            "auth/verification/verify" to """{"status":"success","header":{"title":{"text":"New email"}},"title":{"text":"Enter your new email address"},
                "button":{"text":"Send OTP"},"data":{"hash":"h-verified-2","entity":"email"}}""")).routeApp()
        val intent = Intent(app, Profile2FAActivity::class.java).putExtra("entity_type", "email")
        val activity = Robolectric.buildActivity(Profile2FAActivity::class.java, intent).setup().get()
        server.routeApp()
        fun shown() = texts(activity.window.decorView)
        // Polls for up to 15000 ms until the OTP page's title from the init answer is visible.
        TestServer.idleUntil(15000) { "Enter the OTP sent to +91 98xxxxxx10" in shown() }
        // The code goes into the first visible EditText and no button is pressed, so entering the
        // six digits alone has to send the verify call.
        all(activity.window.decorView).filterIsInstance<EditText>().first { it.isShown }.setText("482913")
        TestServer.idleUntil(15000) { "Enter your new email address" in shown() }
        server.stop()
        // The verify request must carry both the typed code and h-init-1, the hash from the init
        // answer. On failure, the message lists every recorded request.
        assertTrue(server.requests.toString(), server.requests.any { "verification/verify" in it && "482913" in it && "h-init-1" in it })
        assertTrue(shown().toString(), "Enter your new email address" in shown())
    }

    /**
     * Returns the view and all its descendants depth first, each parent before its children; a
     * plain View yields a list of one.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
    /**
     * Keeps only TextViews that are shown, which also drops any under a hidden parent, and returns
     * their text in tree order; EditTexts count because they are TextViews.
     */
    private fun texts(v: View): List<String> = all(v).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
}
