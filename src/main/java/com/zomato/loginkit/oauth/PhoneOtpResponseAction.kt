/*
 * Delivers a send-OTP response to the callback of a login action, which must be a SendOtpAction.
 */
package com.zomato.loginkit.oauth

import com.zomato.loginkit.model.OtpResponse

internal class PhoneOtpResponseAction(
    private val loginAction: LoginAction,
    private val phoneOtpResponse: OtpResponse,
) : () -> Unit {
    override fun invoke() {
        val action = loginAction as LoginAction.SendOtpAction
        action.callback.onLoginResponse(phoneOtpResponse)
    }
}
