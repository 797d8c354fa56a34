/*
 * Defines the closed set of one-shot actions that a login screen host can emit, with each variant
 * carrying only the data that action needs. Because the class is sealed, a `when` over LoginAction
 * can be exhaustive. Variants with a payload are mostly data classes, which compare by value, and
 * variants with no payload are singleton objects. LoginFlowListenerImpl posts ShowToast and
 * SkipLogin through the view model's actionEvent.
 */
package com.application.zomato.login.v2

import com.application.zomato.data.LoginOTPVerificationUserDetailResponse
import com.zomato.loginkit.model.CreateUserRequest
import com.zomato.loginkit.model.LoginData
import com.zomato.loginkit.model.LoginPageMetaData
import com.zomato.loginkit.model.OtpData
import com.zomato.loginkit.model.OtpResponse
import com.zomato.loginkit.model.SendOtpRequest
import com.zomato.loginkit.model.SignUpWithOtpData

sealed class LoginAction {
    data class OpenPersonalDetailsFragment(val response: LoginOTPVerificationUserDetailResponse): LoginAction()
    data class OpenEmailSignupFragment(val nameText: String): LoginAction()
    data class CreatePhoneUser(val createUserRequest: CreateUserRequest): LoginAction()
    data class EmailSignup(val otpData: SignUpWithOtpData) : LoginAction()
    data class EmailLogin(val otpData: OtpData) : LoginAction()
    data class EmailResend(val otpData: OtpData) : LoginAction()
    /**
     * Payload-free actions are objects, so every emission reuses one instance and can be matched
     * with `is` or compared by identity.
     */
    object LoginInitial : LoginAction()
    object SkipLogin: LoginAction()
    object DismissLogin: LoginAction()
    object BackPressed : LoginAction()
    data class UpdateStatusBarColor(val shouldSetTransparent: Boolean): LoginAction()
    data class StartOtpVerificationActivity(val response: OtpResponse, val mobileText: String, val countryId: Int, val countryCode: String) : LoginAction()
    data class FetchOtpForMobile(val request: SendOtpRequest): LoginAction()
    data class OpenEmailVerificationFragment(val metaData: LoginPageMetaData): LoginAction()
    data class VerifyEmailOtp(val loginData: LoginData, val isLoginFromDeeplink: Boolean): LoginAction()
    data class VerifyOTPForLogin(val hash:String, val token: String, val isLoginFromDeeplink: Boolean): LoginAction()
    data class OpenMultiLinkedAccountFragment(val response:LoginOTPVerificationUserDetailResponse ) : LoginAction()
    data class OpenMultiLinkEmailOtpFragment(val metaData: LoginPageMetaData, val sourceString: String) :LoginAction()
    /**
     * result defaults to null, so FinishActivity() carries no result code. Equality includes
     * result, so FinishActivity() and FinishActivity(1) are not equal.
     */
    data class FinishActivity(val result: Int? = null) : LoginAction()
    data class ShowToast(val msg: String): LoginAction()
    data class MultiLinkSendEmail(val loginHash: String): LoginAction()
    data class MultiLinkFacebookLogin(val loginHash: String): LoginAction()
    data class MultiLInkGoogleLogin(val loginHash: String): LoginAction()
    data class NavigateToHomeAndFinish(val launchSource: String) : LoginAction()
    /**
     * Plain class rather than data class, so two instances with the same loginHash are not equal
     * and have no generated copy or toString.
     */
    class LoginWithHash(val loginHash: String): LoginAction()
    /**
     * Also a plain class, so it compares by identity rather than by its hash, OTP text and
     * deeplink flag.
     */
    class SubmitOtp(val loginHash: String, val otpText: String, val isLoginFromDeeplink: Boolean): LoginAction()
    /** Deeplink login with the hash and token from the link. */
    data class OpenLoginHash(val hash: String, val token: String, val isDeeplinkLogin: Boolean) : LoginAction()
}
