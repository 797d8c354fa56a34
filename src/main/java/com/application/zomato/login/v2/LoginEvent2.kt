/*
 * Events for submitting or resending an OTP, each carrying a source tag.
 */
package com.application.zomato.login.v2

sealed class LoginEvent2 {
    data class HandleLoginButtonClick(val otpText: String, val source: String) : LoginEvent2()

    data class HandleResendButtonClick(val source: String) : LoginEvent2()
}
