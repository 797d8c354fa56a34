/*
 * Robolectric tests open the login consent activity as if another installed app called it with a
 * client_id, answer its get-consent request from TestServer, and check the outcome. Each test
 * stores a signed-in uid and token, installs the caller's package with one signature, and sets the
 * calling package before setup so it is in place when the activity is created. One test taps the
 * bottom button and reads the activity's result; the other sends an empty results list and expects
 * the overlay's no-content view.
 */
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

// An app asks a signed-in user for consent; the page shows and tapping Allow answers the
// caller with the consent token of the button's action.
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
    fun allowAnswersCallerWithToken() {
        // Only bottom_button has a login_consent_granted action, with token tok-1, which the
        // result is checked against; bottom_button_2 just dismisses.
        val page = """{"status":"success","response":{"results":[{"layout_config":{"snippet_type":"section_header_type_1"},
          "section_header_type_1":{"title":{"text":"FitTrack wants to use your account"}}}],
          "bottom_button":{"text":"Allow","click_action":{"type":"login_consent_granted","login_consent_granted":{"token":"tok-1"}}},
          "bottom_button_2":{"text":"Deny","click_action":{"type":"dismiss_page"}}}}"""
        val server = com.application.zomato.app.TestServer(mapOf("get-consent" to page)).routeApp()
        com.zomato.commons.helpers.SharedPrefs.putInt(7, "uid")
        com.zomato.commons.helpers.SharedPrefs.putString("access_token", "tok-7")
        // A SigningInfo with one signature, set through its shadow, is attached to the installed
        // package so the package manager has signing data for the caller.
        val signing = android.content.pm.SigningInfo()
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowSigningInfo>(signing)
            .setSignatures(arrayOf(android.content.pm.Signature("3082a1b2")))
        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply {
            packageName = "com.fittrack.app"; signingInfo = signing })
        // Built without setup, so the calling package can be set on the instance before its
        // lifecycle runs.
        val controller = Robolectric.buildActivity(LoginConsentActivity::class.java,
            android.content.Intent(app, LoginConsentActivity::class.java).putExtra("client_id", "fit-1"))
        shadowOf(controller.get()).setCallingPackage("com.fittrack.app")
        val activity = controller.setup().get()
        server.routeApp()
        // Waits until the button holds data with a click action, so the tap below acts on the
        // server's answer.
        com.application.zomato.app.TestServer.idleUntil { activity.button.currentData?.clickAction != null }
        activity.button.performClick()
        com.application.zomato.app.TestServer.idleUntil { activity.isFinishing }
        server.stop()
        // single throws unless exactly one get-consent request was made; its URL must carry the
        // client_id.
        assertTrue(server.requests.single { it.contains("get-consent") }.contains("fit-1"))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("tok-1", shadowOf(activity).resultIntent.getStringExtra("token"))
    }

    // A consent page that comes back with no items must not leave the loader spinning for good.
    @Test
    fun emptyPageShowsRetryError() {
        val server = com.application.zomato.app.TestServer(mapOf(
            "get-consent" to """{"status":"success","response":{"results":[]}}""")).routeApp()
        com.zomato.commons.helpers.SharedPrefs.putInt(7, "uid")
        com.zomato.commons.helpers.SharedPrefs.putString("access_token", "tok-7")
        val signing = android.content.pm.SigningInfo()
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowSigningInfo>(signing)
            .setSignatures(arrayOf(android.content.pm.Signature("3082a1b2")))
        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply {
            packageName = "com.fittrack.app"; signingInfo = signing })
        val controller = Robolectric.buildActivity(LoginConsentActivity::class.java,
            android.content.Intent(app, LoginConsentActivity::class.java).putExtra("client_id", "fit-1"))
        shadowOf(controller.get()).setCallingPackage("com.fittrack.app")
        val activity = controller.setup().get()
        server.routeApp()
        // The == true comparison treats a null noContentView as not yet shown.
        com.application.zomato.app.TestServer.idleUntil { activity.overlay.noContentView?.isShown == true }
        server.stop()
        assertTrue(server.requests.single { it.contains("get-consent") }.contains("fit-1"))
        assertEquals(1, activity.overlay.overlayType)
        // The answer has no bottom_button, so the button should hold no data.
        assertTrue(activity.overlay.noContentView.isShown && activity.button.currentData == null)
    }
}
