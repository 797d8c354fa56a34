/*
 * Reports token verification: it casts the action to TokenVerifyAction and passes that action's
 * callback an OTP verification response filled from the login details, in the same way as the
 * OTP-verified path.
 */
package com.zomato.loginkit.oauth

import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse

internal class TokenVerifiedAction(
    private val loginAction: LoginAction,
    private val details: LoginDetails,
) : () -> Unit {
    override fun invoke() {
        val action = loginAction as LoginAction.TokenVerifyAction
        action.callback.onOtpVerified(
            LoginOTPVerificationResponse().apply {
                LoginUtils.fillLoginResponse(this, details)
            },
        )
    }
}
