/*
 * Forwards an OTP login response to the callback of a login action, which must be an
 * OtpLoginAction.
 */
package com.zomato.loginkit.oauth

import com.zomato.loginkit.model.OtpLoginResponse

internal class OtpLoginResponseAction(
    private val loginAction: LoginAction,
    private val response: OtpLoginResponse,
) : () -> Unit {
    override fun invoke() {
        val action = loginAction as LoginAction.OtpLoginAction
        action.callback.onOtpLoginResponse(response)
    }
}
