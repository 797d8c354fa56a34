/*
 * Routes a login action's failure to the party waiting on it. Actions that carry a callback get
 * the error description and code through onError. The email, sign-up, Google and Facebook auth
 * actions, and the Google and Facebook login actions, go instead to the helper's
 * handleNetworkFailure with a LoginSource. As a () -> Unit, the routing runs only when invoked,
 * not when the object is built.
 */
package com.zomato.loginkit.oauth

import com.zomato.loginkit.LoginSource
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Captures the request and the failure details when constructed; the helper is used only by
 * branches that have no callback of their own.
 */
class OnActionFailLambda(
    private val loginActionRequest: LoginAction,
    private val errorDesc: String,
    private val error: String?,
    private val helper: OauthBaseLoginHelperImpl<LoginOTPVerificationResponse>,
) : () -> Unit {
    override fun invoke() {
        when (loginActionRequest) {
            is LoginAction.OtpLoginAction -> loginActionRequest.callback.onError(errorDesc, error)
            is LoginAction.LoginDataAction -> helper.handleNetworkFailure(
                LoginSource.EMAIL_LOGIN,
                errorDesc
            )
            is LoginAction.SignUpAction -> helper.handleNetworkFailure(
                LoginSource.EMAIL_SIGN_UP,
                errorDesc
            )
            is LoginAction.GoogleAuthAction -> helper.handleNetworkFailure(
                LoginSource.GOOGLE,
                errorDesc
            )
            is LoginAction.FacebookAuthAction -> helper.handleNetworkFailure(
                LoginSource.FACEBOOK,
                errorDesc
            )
            is LoginAction.SendOtpAction ->
                loginActionRequest.callback.onError(errorDesc, error)
            is LoginAction.HashCallbackAction ->
                loginActionRequest.callback?.onError(errorDesc, error)
            is LoginAction.TokenVerifyAction ->
                loginActionRequest.callback.onError(errorDesc, error)
            is LoginAction.CreateUserAction ->
                loginActionRequest.callback.onError(errorDesc, error)
            is LoginAction.VerifyOtpAction ->
                loginActionRequest.callback.onError(errorDesc, error)
            is LoginAction.GoogleLoginAction,
            is LoginAction.FacebookLoginAction -> {
                // Both login actions report under the OTP source, not under GOOGLE or FACEBOOK.
                helper.handleNetworkFailure(LoginSource.OTP, errorDesc)
            }
            is LoginAction.MigrationAction ->
                loginActionRequest.migrationCallback.onError(errorDesc, error)
            is LoginAction.LogoutAction ->
                loginActionRequest.logoutUserCallback.onError(errorDesc, error)
            is LoginAction.IdleAction -> {}
            is LoginAction.NestedLoginAction -> {
                // The helper's state is reset at once, before the inner request's failure is
                // reported.
                helper.resetState()
                // onNestedActionFail suspends, so it is started in a new coroutine and invoke
                // returns before that report finishes.
                GlobalScope.launch {
                    helper.onNestedActionFail(loginActionRequest, errorDesc, error)
                }
            }
        }
    }
}
