package com.application.zomato.login.v2

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.application.zomato.login.LoginAnalytics
import com.google.android.gms.auth.api.credentials.Credential
import androidx.lifecycle.lifecycleScope

class PhoneHintResultCallback(val loginFragment: LoginFragment) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        loginFragment.viewModel.run {
            // Runs before the result code is checked, so a cancelled hint also marks submitting
            // and posts ShowPhoneHint.
            isSubmitting = true
            _events.value = LoginUiEvent.ShowPhoneHint
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getParcelableExtra<Credential>("com.google.android.gms.credentials.Credential")?.let { credential ->
                    val loginViewModel = loginFragment.viewModel
                    val id = credential.id
                    // Only numbers carrying the +91 country code are taken over
                    if (id.contains("+91")) {
                        // Keeps everything after the first "+91", e.g. "+919812345678" gives
                        // "9812345678".
                        val mobileNumber = id.substring(id.indexOf("+91") + 3)
                        loginViewModel.phoneNumber = mobileNumber
                        loginViewModel._events.value = LoginUiEvent.UpdateMobileText(mobileNumber)
                        loginViewModel._events.value = LoginUiEvent.UpdatePhoneNumberEditText(mobileNumber)
                        loginViewModel._events.value = LoginUiEvent.PhoneNumberSelected
                        // The OTP is requested at once, without the user tapping send.
                        loginViewModel.onSendOtpClicked()
                        LoginAnalytics.trackEvent("PhoneNoSelected", mobileNumber, "app_login")
                    }
                }
            } else {
                // Any non-OK result brings the keyboard up on the phone field after a short delay (the
                // picker has just closed), for the number to be typed by hand.
                loginFragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted { loginFragment.showKeyboard(true) }
            }
        }
    }
}
