/*
 * Adds delivery of an OTP verification response alongside the shared start and error hooks.
 */
package com.zomato.loginkit.callbacks

import com.zomato.loginkit.model.LoginOTPVerificationResponse

interface OtpVerificationCallback : LoginCallback {
    fun onOtpVerified(loginOTPVerificationResponse: LoginOTPVerificationResponse)
}
