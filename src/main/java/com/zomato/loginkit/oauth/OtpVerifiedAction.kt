/*
 * Reports OTP verification: it casts the action to VerifyOtpAction and gives that action's
 * callback a new verification response populated from the login details by LoginUtils.
 */
package com.zomato.loginkit.oauth

import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse

internal class OtpVerifiedAction(
    private val loginAction: LoginAction,
    private val details: LoginDetails,
) : () -> Unit {
    override fun invoke() {
        val action = loginAction as LoginAction.VerifyOtpAction
        action.callback.onOtpVerified(
            LoginOTPVerificationResponse().apply {
                LoginUtils.fillLoginResponse(this, details)
            },
        )
    }
}
