/*
 * Signals the start of a login action. Actions that carry a callback get onStart, while the email,
 * sign-up, Google and Facebook auth actions and the Google and Facebook login actions instead call
 * the helper's onLoginCancelled with a LoginSource. IdleAction and NestedLoginAction do nothing.
 */
package com.zomato.loginkit.oauth

import com.zomato.loginkit.LoginSource
import com.zomato.loginkit.model.LoginOTPVerificationResponse

class OnActionStartLambda(
    private val loginActionRequest: LoginAction,
    private val helper: OauthBaseLoginHelperImpl<LoginOTPVerificationResponse>
) : () -> Unit {
    override fun invoke() {
        // The branches follow the same layout as OnActionFailLambda, so a new LoginAction subtype
        // needs a case in both.
        when (loginActionRequest) {
            is LoginAction.OtpLoginAction -> loginActionRequest.callback.onStart()
            is LoginAction.LoginDataAction -> helper.onLoginCancelled(LoginSource.EMAIL_LOGIN)
            is LoginAction.SignUpAction -> helper.onLoginCancelled(LoginSource.EMAIL_SIGN_UP)
            is LoginAction.GoogleAuthAction -> helper.onLoginCancelled(LoginSource.GOOGLE)
            is LoginAction.FacebookAuthAction -> helper.onLoginCancelled(LoginSource.FACEBOOK)
            is LoginAction.SendOtpAction ->
                loginActionRequest.callback.onStart()
            is LoginAction.HashCallbackAction ->
                loginActionRequest.callback?.onStart()
            is LoginAction.TokenVerifyAction ->
                loginActionRequest.callback.onStart()
            is LoginAction.CreateUserAction ->
                loginActionRequest.callback.onStart()
            is LoginAction.VerifyOtpAction ->
                loginActionRequest.callback.onStart()
            is LoginAction.GoogleLoginAction,
            is LoginAction.FacebookLoginAction -> {
                // Both login actions report under the OTP source.
                helper.onLoginCancelled(LoginSource.OTP)
            }
            is LoginAction.MigrationAction ->
                loginActionRequest.migrationCallback.onStart()
            is LoginAction.LogoutAction ->
                loginActionRequest.logoutUserCallback.onStart()
            is LoginAction.IdleAction -> {}
            is LoginAction.NestedLoginAction -> {
                // Nested requests have no start callback
            }
        }
    }
}
