/*
 * Names the login path that each LoginView start, success, failure or cancel callback refers to.
 */
package com.zomato.loginkit

enum class LoginSource {
    GOOGLE,
    FACEBOOK,
    EMAIL_LOGIN,
    EMAIL_SIGN_UP,
    OTP
}
