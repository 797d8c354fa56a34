/*
 * Walks the update-phone flow. PhoneVerificationActivity opens with the current number and the
 * update-phone type, and its fragment is found by tag. The test checks the intro subtitle, types a
 * new number and ticks consent, which must leave submit enabled. It then taps submit while the
 * server answers user_mobile/initiate. It expects exactly one initiate request carrying the new
 * number, an OTPVerificationActivity intent for it, and a resend countdown on that screen.
 */
package com.application.zomato.phoneverification.view

import android.content.Intent
import com.application.zomato.R
import com.application.zomato.databinding.PhoneVerificationBinding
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

// Changing the mobile number: with a new number typed and consent ticked, Send OTP asks the
// server for an OTP and opens the OTP screen for that number.
@RunWith(RobolectricTestRunner::class)
class VerifyMobileNumberTest {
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
    fun sendOtpOpensOtpScreenForNewNumber() {
        val server = com.application.zomato.app.TestServer(mapOf("user_mobile/initiate" to
            """{"status":"success","message_uuid":"mu-1","are_message_attempts_left":true}""")).routeApp()
        val intent = Intent(app, PhoneVerificationActivity::class.java)
            .putExtra(PhoneVerificationFragment.PHONE_NUMBER_BUNDLE_KEY, "9876543210")
            .putExtra(PhoneVerificationActivity.VERIFICATION_TYPE_KEY, PhoneVerificationFragment.VERIFICATION_TYPE_UPDATE_PHONE)
        val activity = Robolectric.buildActivity(PhoneVerificationActivity::class.java, intent).setup().get()
        // Runs pending main-looper tasks before the fragment is looked up by tag and its binding
        // read.
        ShadowLooper.idleMainLooper()
        val fragment = activity.supportFragmentManager
            .findFragmentByTag(PhoneVerificationFragment.TAG) as PhoneVerificationFragment
        val binding = fragment.viewBinding as PhoneVerificationBinding
        assertEquals(app.getString(R.string.phone_verification_intro_msg_2), binding.subtitleView.text.toString())
        binding.nameInput.setText("9123456780")
        binding.consentCheckBox.performClick()
        ShadowLooper.idleMainLooper()
        // Enablement is checked only after both the number and the consent tick are in place, so
        // this asserts their combined effect.
        assertTrue(binding.submitButton.isEnabled)
        server.routeApp()
        binding.submitButton.performClick()
        var otp: Intent? = null
        // nextStartedActivity removes the intent from the shadow's queue, so the condition stores
        // it in otp rather than reading it again later.
        com.application.zomato.app.TestServer.idleUntil { otp = shadowOf(activity).nextStartedActivity; otp != null }
        server.stop()
        // single throws if initiate was requested zero times or more than once, so a double submit
        // also fails. The one request must contain phone=9123456780.
        assertTrue(server.requests.single { it.contains("user_mobile/initiate") }.contains("phone=9123456780"))
        assertEquals(OTPVerificationActivity::class.java.name, otp!!.component?.className)
        // The extra is read by its literal key, while the incoming number was put under
        // PhoneVerificationFragment.PHONE_NUMBER_BUNDLE_KEY.
        assertEquals("9123456780", otp!!.getStringExtra("PHONE_NUMBER_BUNDLE_KEY"))
        // The OTP screen's resend button counts down its seconds.
        val otpScreen = Robolectric.buildActivity(OTPVerificationActivity::class.java, otp).setup().get()
        ShadowLooper.idleMainLooper()
        // The regex needs one or more digits after "Resend SMS in ", so any remaining count
        // passes, for example "Resend SMS in 30".
        assertTrue(texts(otpScreen.window.decorView).any { it.matches(Regex("Resend SMS in \\d+")) })
    }

    private fun texts(v: android.view.View): List<String> = if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? android.widget.TextView)?.text?.toString())
}
