/*
 * A deferred callback that passes the login details to the helper's success handler under the OTP
 * login source.
 */
package com.zomato.loginkit.oauth

import com.zomato.loginkit.LoginSource
import com.zomato.loginkit.model.LoginDetails

internal class OtpLoginSuccessAction(
    private val helper: OauthBaseLoginHelperImpl<*>,
    private val details: LoginDetails,
) : () -> Unit {
    override fun invoke() {
        helper.onLoginSuccess(LoginSource.OTP, details)
    }
}
