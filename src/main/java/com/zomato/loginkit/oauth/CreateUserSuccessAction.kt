/*
 * Reports a completed user creation: when invoked, it casts the stored login action to
 * CreateUserAction and hands its callback an OTP verification response filled in from the login
 * details.
 */
package com.zomato.loginkit.oauth

import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse

internal class CreateUserSuccessAction(
    private val loginAction: LoginAction,
    private val details: LoginDetails,
) : () -> Unit {
    override fun invoke() {
        val action = loginAction as LoginAction.CreateUserAction
        action.callback.onOtpVerified(
            LoginOTPVerificationResponse().apply {
                LoginUtils.fillLoginResponse(this, details)
            },
        )
    }
}
