/*
 * Forwards an OTP login response to a HashCallbackAction's callback, and does nothing when that
 * callback is null.
 */
package com.zomato.loginkit.oauth

import com.zomato.loginkit.model.OtpLoginResponse

internal class OtpLoginNullableAction(
    private val loginAction: LoginAction,
    private val response: OtpLoginResponse,
) : () -> Unit {
    override fun invoke() {
        val action = loginAction as LoginAction.HashCallbackAction
        action.callback?.onOtpLoginResponse(response)
    }
}
