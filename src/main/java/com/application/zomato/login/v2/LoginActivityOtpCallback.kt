package com.application.zomato.login.v2

import com.zomato.loginkit.callbacks.OtpVerificationCallback

/**
 * The OTP-verification callback the login screen hands to createUser (the kit's
 * CreateUserAction and the direct create-user call both report through it).
 */
typealias LoginActivityOtpCallback = OtpVerificationCallback
