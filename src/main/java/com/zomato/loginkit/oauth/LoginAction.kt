/*
 * Defines the closed set of login requests that OauthLoginHelper.handleAction receives. Each
 * subclass carries the data for one login step, and most also carry the callback to notify; since
 * the class is sealed, a when over it can be checked for exhaustiveness.
 */
package com.zomato.loginkit.oauth

import com.zomato.loginkit.callbacks.LoginRefreshCallback
import com.zomato.loginkit.callbacks.LoginResponseCallback
import com.zomato.loginkit.callbacks.OauthTokenCallback
import com.zomato.loginkit.callbacks.OtpLoginCallback
import com.zomato.loginkit.callbacks.OtpVerificationCallback
import com.zomato.loginkit.callbacks.RetryCallback
import com.zomato.loginkit.helpers.FacebookCredentials
import com.zomato.loginkit.helpers.GoogleAccountData
import com.zomato.loginkit.model.CreateUserRequest
import com.zomato.loginkit.model.LoginData
import com.zomato.loginkit.model.OtpData
import com.zomato.loginkit.model.SendOtpRequest
import com.zomato.loginkit.model.SignUpWithOtpData

/**
 * The subclasses are plain classes, not data classes, so two actions with equal fields still
 * compare unequal and get no generated copy or toString.
 */
sealed class LoginAction{
    /**
     * rememberMe is nullable with a default of false, so a caller may omit it or pass null; null
     * and false are distinct values for a handler.
     */
    class OtpLoginAction(val otpData: OtpData, val callback: OtpLoginCallback, val rememberMe:Boolean?=false):LoginAction()
    class LoginDataAction(val loginData: LoginData, val isNewUser: Boolean):LoginAction()
    class SignUpAction(val signUpData: SignUpWithOtpData):LoginAction()
    class GoogleAuthAction(val googleAuthData: GoogleAccountData?):LoginAction()
    class FacebookAuthAction(val facebookAuthData: FacebookCredentials?):LoginAction()
    class SendOtpAction(val sendOTPRequest: SendOtpRequest, val callback : LoginResponseCallback):LoginAction()
    class IdleAction():LoginAction()
    /**
     * retryCallback defaults to null, so only callers that want a retry hook supply one.
     */
    class CreateUserAction(val createUserRequest: CreateUserRequest, val callback: OtpVerificationCallback, val retryCallback: RetryCallback? = null):LoginAction()
    class VerifyOtpAction(val hash: String,val otp:String, val callback: OtpVerificationCallback):LoginAction()
    class GoogleLoginAction(val hash:String,val googleAuthData: GoogleAccountData?):LoginAction()
    class FacebookLoginAction(val hash: String,val facebookAuthData: FacebookCredentials?):LoginAction()
    /**
     * Unlike the other OTP actions, this callback is nullable.
     */
    class HashCallbackAction(val hash: String,val callback: OtpLoginCallback?):LoginAction()
    class TokenVerifyAction(val hash: String,val token:String,val isVerified:Boolean, val callback: OtpVerificationCallback):LoginAction()
    /**
     * Wraps another action, which can itself be a NestedLoginAction, so unwrapping may need to
     * repeat.
     */
    class NestedLoginAction(val loginActionRequest: LoginAction):LoginAction()
    class MigrationAction(val migrationCallback: OauthTokenCallback):LoginAction()
    class LogoutAction(val logoutUserCallback: LoginRefreshCallback):LoginAction()
}
