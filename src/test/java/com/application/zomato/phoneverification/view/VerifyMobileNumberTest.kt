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
import org.robolectric.shadows.ShadowLooper

// J7: changing the mobile number: the screen shows the current number and offers to send an OTP.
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
    fun updatePhoneShowsNumberAndSendOtp() {
        val intent = Intent(app, PhoneVerificationActivity::class.java)
            .putExtra(PhoneVerificationFragment.PHONE_NUMBER_BUNDLE_KEY, "9876543210")
            .putExtra(PhoneVerificationActivity.VERIFICATION_TYPE_KEY, PhoneVerificationFragment.VERIFICATION_TYPE_UPDATE_PHONE)
        val activity = Robolectric.buildActivity(PhoneVerificationActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val fragment = activity.supportFragmentManager
            .findFragmentByTag(PhoneVerificationFragment.TAG) as PhoneVerificationFragment
        val binding = fragment.viewBinding as PhoneVerificationBinding
        assertEquals(app.getString(R.string.phone_verification_intro_msg_2), binding.subtitleView.text.toString())
        assertEquals("9876543210", binding.nameInput.text.toString())
    }
}
