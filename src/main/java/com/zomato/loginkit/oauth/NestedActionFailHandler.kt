/*
 * Reports a nested action's failure by passing its inner request to onActionFail; any other action
 * type makes the cast throw.
 */
package com.zomato.loginkit.oauth

import com.zomato.loginkit.model.LoginOTPVerificationResponse

suspend fun OauthBaseLoginHelperImpl<LoginOTPVerificationResponse>.onNestedActionFail(
    loginActionRequest: LoginAction,
    errorDesc: String,
    error: String?
) {
    onActionFail((loginActionRequest as LoginAction.NestedLoginAction).loginActionRequest, errorDesc, error)
}
