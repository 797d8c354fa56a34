/*
 * Turns an exception from a login step into an action failure, using genericErrorMessage when the
 * throwable has no message.
 */
package com.zomato.loginkit.oauth

import com.zomato.loginkit.model.LoginOTPVerificationResponse

suspend fun OauthBaseLoginHelperImpl<LoginOTPVerificationResponse>.handleOauthLoginStepFailure(
    loginActionRequest: LoginAction,
    throwable: Throwable
) {
    onActionFail(loginActionRequest, throwable.message ?: genericErrorMessage, null)
}
