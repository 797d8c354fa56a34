/*
 * Robolectric tests drive the v2 login activity through three flows: from the start screen to the
 * email page, back, and Skip to home; from a linked-accounts OTP result to the email code screen;
 * and from the email page to the verification page and its resend button. Each test stores a uid
 * of 0 and an empty access token first, and the two network tests record requests through
 * TestServer and check their URLs. Fragments are found in the activity's fragment manager by tag
 * or type, and the main looper is idled after taps so transactions and posted work run.
 */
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

// On the login screen the start screen opens, Skip (no session: the app's own skip login)
// ends the login and goes home; before that, the email option opens the email page with its labelled button on screen.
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
        // One enabled email button, so the options container's first child, clicked below, is the
        // email option.
        com.zomato.commons.helpers.SharedPrefs.putString("login_buttons",
            """{"login_buttons_v2":[{"type":"email","enabled":true,"should_always_show":true}]}""")
        val intent = LoginActivityV2.newIntent(app, "SplashScreen").putExtra("fromSplash", true)
        val activity = Robolectric.buildActivity(LoginActivityV2::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val fragments = activity.supportFragmentManager
        // The icon-only language button draws its data's fill (black at half alpha), not a transparent one
        val language = (fragments.findFragmentByTag("LoginFragment") as LoginFragment).binding!!.primaryButton
        // backgroundTintList!! throws if no tint is set; a non-zero alpha shows the tint is not
        // fully transparent.
        assertTrue(language.isShown && android.graphics.Color.alpha(language.backgroundTintList!!.defaultColor) > 0)
        (fragments.findFragmentByTag("LoginFragment") as LoginFragment).binding!!.loginOptionsContainer.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        // single() fails if the tap added no EmailLoginFragment or more than one.
        val submit = fragments.fragments.filterIsInstance<EmailLoginFragment>().single().requireView()
            .findViewById<android.widget.Button>(com.application.zomato.R.id.submit_button)
        // getGlobalVisibleRect returns true only if some part of the button lies on screen.
        assertTrue(submit.text.isNotBlank() && submit.getGlobalVisibleRect(android.graphics.Rect()))
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        // Looked up again after the back press popped the email page.
        val login = fragments.findFragmentByTag("LoginFragment") as LoginFragment
        login.binding!!.tertiaryButton.performClick()
        ShadowLooper.idleMainLooper()
        // Drains the shadow's queue of started activities until it returns null, keeping each
        // component's class name.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.contains(com.application.zomato.tabbed.home.HomeActivity::class.java.name))
        assertTrue(activity.isFinishing)
        // The Facebook tap starts the SDK's login screen, declared in the manifest
        assertNotNull(app.packageManager.resolveActivity(android.content.Intent(app, com.facebook.FacebookActivity::class.java), 0))
    }

    // Typing the emailed code on the linked-account email step must send it, not send nothing and leave the user stuck there.
    @Test
    fun multiLinkedEmailOtpIsVerified() {
        // verify_otp answers failed; the test only needs the request to be sent, so the answer's
        // outcome does not matter.
        val server = com.application.zomato.app.TestServer(mapOf(
            "send_login_mail" to """{"status":"success","meta_data":{"retry_interval":30,"otp_message":"Enter the code"}}""",
            "verify_otp" to """{"status":"failed","message":"Wrong code"}""")).routeApp()
        com.zomato.commons.helpers.SharedPrefs.putInt(0, "uid")
        com.zomato.commons.helpers.SharedPrefs.putString("access_token", "")
        val controller = Robolectric.buildActivity(LoginActivityV2::class.java,
            LoginActivityV2.newIntent(app, "SplashScreen")).setup()
        val activity = controller.get()
        server.routeApp()
        // The phone OTP screen answers: the number has linked accounts (login case 3), email among them
        val linked = com.application.zomato.data.LoginOTPVerificationUserDetailResponse(loginMethods = listOf("email"))
            .apply { loginCase = 3; identifierHash = "h1" }
        // Hands the activity a RESULT_OK result carrying the linked response, without starting any
        // other screen.
        shadowOf(activity).callOnActivityResult(9779, android.app.Activity.RESULT_OK,
            android.content.Intent().putExtra("OTP_VERIFIED_RESPONSE", linked))
        ShadowLooper.idleMainLooper()
        val fragments = activity.supportFragmentManager
        fragments.fragments.filterIsInstance<MultiLinkedAccountFragment>().single().binding!!.emailContainer.performClick()
        val otp = { fragments.fragments.filterIsInstance<EmailOtpFragment>().singleOrNull()?.binding }
        com.application.zomato.app.TestServer.idleUntil { otp() != null }
        // Only text is set and no button is tapped, so the request must follow from the six typed
        // digits alone.
        otp()!!.c.inputEditText.setText("123456")
        com.application.zomato.app.TestServer.idleUntil { server.requests.any { it.contains("verify_otp") } }
        server.stop()
        controller.destroy()
        // The failure message lists any user_login requests seen.
        assertTrue(server.requests.filter { "user_login" in it }.toString(), server.requests.any {
            it.contains("verify_otp") && it.contains("hash=h1") && it.contains("token=123456") })
    }

    // Resend on the email verification page, once its timer has run out, must ask for the email again, not only log the tap.
    @Test
    fun verificationEmailIsResent() {
        val server = com.application.zomato.app.TestServer(mapOf("auth/token" to
            """{"status":"success","meta_data":{"user_name":"neha@mail.test","retry_interval":30,"otp_message":"Check your inbox"}}""")).routeApp()
        com.zomato.commons.helpers.SharedPrefs.putInt(0, "uid")
        com.zomato.commons.helpers.SharedPrefs.putString("access_token", "")
        com.zomato.commons.helpers.SharedPrefs.putString("login_buttons",
            """{"login_buttons_v2":[{"type":"email","enabled":true,"should_always_show":true}]}""")
        val controller = Robolectric.buildActivity(LoginActivityV2::class.java,
            LoginActivityV2.newIntent(app, "SplashScreen").putExtra("fromSplash", true)).setup()
        val fragments = controller.get().supportFragmentManager
        server.routeApp()
        ShadowLooper.idleMainLooper()
        (fragments.findFragmentByTag("LoginFragment") as LoginFragment).binding!!.loginOptionsContainer.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        val email = fragments.fragments.filterIsInstance<EmailLoginFragment>().single().viewBinding as com.application.zomato.databinding.BaseLoginEmailBinding
        email.loginInput.getEditText().setText("neha@mail.test")
        email.loginSignInBtn.performClick()
        val verify = { fragments.fragments.filterIsInstance<EmailVerificationFragment>().singleOrNull()?.binding }
        com.application.zomato.app.TestServer.idleUntil { verify() != null }
        // Advances the main looper's clock by 31 s, past the answer's 30 s retry_interval, so the
        // resend timer can finish.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31))
        val resend = verify()!!.resendEmailButton
        assertTrue(resend.isEnabled)
        resend.performClick()
        // Waits, with a 3 000 limit, for a second auth/token request.
        com.application.zomato.app.TestServer.idleUntil(3_000) { server.requests.count { "auth/token" in it } > 1 }
        server.stop()
        controller.destroy()
        // Exactly two auth/token requests carrying the entered address are expected: the first
        // sign-in and the resend.
        assertTrue(server.requests.toString(), server.requests.count { "auth/token" in it && "neha" in it } == 2)
    }
}
