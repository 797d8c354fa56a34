/*
 * A deferred callback that passes verified login details to the helper's success handler, using
 * the same OTP source as OtpLoginSuccessAction.
 */
package com.zomato.loginkit.oauth

import com.zomato.loginkit.LoginSource
import com.zomato.loginkit.model.LoginDetails

internal class OtpVerifySuccessAction(
    private val helper: OauthBaseLoginHelperImpl<*>,
    private val details: LoginDetails,
) : () -> Unit {
    override fun invoke() {
        helper.onLoginSuccess(LoginSource.OTP, details)
    }
}
