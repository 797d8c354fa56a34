/*
 * Login page events: idle, or opening the email OTP fragment with page metadata.
 */
package com.application.zomato.login.v2

import com.zomato.loginkit.model.LoginPageMetaData

sealed class LoginPageEvent2 {
    object Idle : LoginPageEvent2()
    data class OpenEmailOtpFragment(val metaData: LoginPageMetaData) : LoginPageEvent2()
}
