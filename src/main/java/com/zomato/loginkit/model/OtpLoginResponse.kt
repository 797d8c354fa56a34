package com.zomato.loginkit.model

/**
 * Answer of the email OTP / login-link requests: the same shape as the OTP verification answer.
 */
open class OtpLoginResponse : LoginOTPVerificationResponse()
