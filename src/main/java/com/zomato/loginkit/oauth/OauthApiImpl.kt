/*
 * Adapts OauthApi onto OauthApi2 by unpacking request models into separate arguments. Most methods
 * read the current login challenge from LoginKitConfig.oauthNetworkUtil at call time and add a
 * fixed action string. These are the same strings that OauthLoginMapper.getEndpointPath returns
 * for the matching login types. The class holds no state of its own, so each call depends only on
 * its arguments and on whatever the shared config holds at that moment.
 */
package com.zomato.loginkit.oauth

import com.application.zomato.login.OauthManager
import com.application.zomato.login.OauthUrls
import com.zomato.loginkit.LoginKitConfig
import com.zomato.loginkit.helpers.FacebookCredentials
import com.zomato.loginkit.helpers.GoogleAccountData
import com.zomato.loginkit.model.CreateUserRequest
import com.zomato.loginkit.model.LoginData
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import com.zomato.loginkit.model.OauthApiBaseResponse
import com.zomato.loginkit.model.OauthApiResponse
import com.zomato.loginkit.model.OtpData
import com.zomato.loginkit.model.OtpLoginResponse
import com.zomato.loginkit.model.OtpResponse
import com.zomato.loginkit.model.RefreshTokenResponse
import com.zomato.loginkit.model.SendOtpRequest
import com.zomato.loginkit.model.SignUpWithOtpData
import java.util.HashMap
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * service is the only dependency. T passes through unchanged to verifyOtpWithHash.
 */
class OauthApiImpl<T : LoginOTPVerificationResponse>(private val service: OauthApi2) : OauthApi<T> {

    override suspend fun exchangeAuthCode(
            authCode: String
    ): Response<LoginDetails> {

        val body = HashMap<String, String>()

        body["code"] = authCode
        val urls = LoginKitConfig.oauthNetworkUtil
        // The configured network util is cast to OauthManager to read the OAuth state. This method
        // therefore requires oauthNetworkUtil to be an OauthManager instance; any other
        // implementation throws ClassCastException here.
        body["state"] = (urls as OauthManager).getOauthState()
        // This is the same "offline openid" scope that refreshToken sends.
        body["scope"] = "offline openid"

        return service.fetchToken(body)
    }

    override suspend fun verifyAccount(loginData: LoginData): Response<OauthApiResponse> {
        return service.verifyEmailOtp(loginData.email, loginData.otp, LoginKitConfig.oauthNetworkUtil.getLoginChallenge(), "verify")
    }

    override suspend fun verifyOtp(phone: String, otp: String
    ): Response<LoginOTPVerificationResponse> {
        // Unlike the other verify calls, this one passes no action string.
        return service.verifyCreateUserOtp(phone, otp, LoginKitConfig.oauthNetworkUtil.getLoginChallenge())
    }

    override suspend fun requestOtpLink(phone: String): Response<ResponseBody> {
        return service.fetchRedirectUrl(phone)
    }

    override suspend fun sendOtpRequest(sendOtpRequest: SendOtpRequest): Response<OtpResponse> {
        // A null verificationType or otpMessageUuid is sent as an empty string. The other fields
        // are passed as they are.
        return service.requestPhoneOtp(sendOtpRequest.phone, sendOtpRequest.countryId, LoginKitConfig.oauthNetworkUtil.getLoginChallenge(), "initiate", sendOtpRequest.verificationType?:"", sendOtpRequest.packageName, sendOtpRequest.otpMessageUuid?:"")
    }

    override suspend fun sendLoginLink(linkPhone: String): Response<OtpLoginResponse> {
        // Sends "send_login_link", the value OauthLoginMapper gives EmailVerifyAccountSendOtp.
        return service.resendPhoneOtp(linkPhone, LoginKitConfig.oauthNetworkUtil.getLoginChallenge(), "send_login_link")
    }

    override suspend fun verifyLoginLink(phone: String, otp: String): Response<LoginOTPVerificationResponse> {
        // Sends "verify_otp_link", which matches EmailVerifyAccountVerifyOtp in OauthLoginMapper.
        return service.verifyPhoneOtp(phone, otp, LoginKitConfig.oauthNetworkUtil.getLoginChallenge(), "verify_otp_link")
    }

    /**
     * This is the same service call that requestOtpLink makes.
     */
    override suspend fun fetchRedirectUrl(phone: String): Response<ResponseBody> {
        return service.fetchRedirectUrl(phone)
    }

    override suspend fun authorizeUser(map: HashMap<String, String>): Response<ResponseBody> {
        return service.fetchAuthorizeUrl(map)
    }

    override suspend fun verifyOtpWithHash(
            phone: String,
            otp: String,
            fetchPhoneHash: String): Response<T> {
        // The service takes otp before phone, the reverse of this method's own parameter order.
        return service.loginWithPhoneOtp(otp, phone, fetchPhoneHash, LoginKitConfig.oauthNetworkUtil.getLoginChallenge(), "verify")
    }

    override suspend fun signUpWithEmail(signUpData: SignUpWithOtpData): Response<LoginDetails> {
        return service.loginEmailWithName(
            signUpData.email, signUpData.name,
            LoginKitConfig.oauthNetworkUtil.getLoginChallenge(), "signup")
    }

    override suspend fun createUser(createUserRequest: CreateUserRequest): Response<LoginOTPVerificationResponse> {
        // Sends "create_user", the string OauthLoginMapper returns for CreateUser.
        return service.submitPhoneUserDetails(
            createUserRequest.phone, createUserRequest.name, createUserRequest.email, createUserRequest.isSubscribed,
            LoginKitConfig.oauthNetworkUtil.getLoginChallenge(), "create_user")
    }

    override suspend fun fetchLoginData(url: String): Response<OauthApiResponse> {
        return service.sendConsent(url)
    }

    override suspend fun socialLogin(facebookCredentials: FacebookCredentials): Response<OauthApiResponse> {
        // Facebook and Google sign-in both send "social". OauthLoginMapper.getEndpointPath has no
        // such entry and returns "" for FacebookLogin and GoogleLogin.
        return service.loginWithFacebook(facebookCredentials.fbToken, LoginKitConfig.oauthNetworkUtil.getLoginChallenge(), "social")
    }

    override suspend fun linkSocialAccount(id:String,
        facebookCredentials: FacebookCredentials?,
        googlecCredentials: GoogleAccountData?
    ): Response<OauthApiResponse> {
        // Missing credentials become empty tokens. For example, linking with only Google data
        // sends its idToken and an empty fbToken. isNewUser falls back to false when no Google
        // data is given.
        val idToken = googlecCredentials?.idToken ?: ""
        val fbToken = facebookCredentials?.fbToken ?: ""
        return service.loginPhoneWithIdToken(
            id, idToken = idToken, fbToken,
            LoginKitConfig.oauthNetworkUtil.getLoginChallenge(),
            googlecCredentials?.isNewUser ?: false, "link")
    }

    override suspend fun socialLoginWithToken(googleCredentials: GoogleAccountData): Response<OauthApiResponse> {

        return service.loginWithGoogle(googleCredentials.idToken, LoginKitConfig.oauthNetworkUtil.getLoginChallenge(), googleCredentials.isNewUser, "social")
    }

    override suspend fun refreshToken(): Response<RefreshTokenResponse> {
        val urls = LoginKitConfig.oauthNetworkUtil
        val callbackURL = OauthUrls.callbackUrl

        // Sends the fixed scope with OauthUrls.callbackUrl. Unlike most calls here, it reads no
        // login challenge.
        return service.refreshToken("offline openid", callbackURL)
    }

    override suspend fun fetchOauthBase(): Response<OauthApiBaseResponse> {
        // fetchOauthBase forwards to service.signOut.
        return service.signOut()
    }

    override suspend fun fetchOauthState(): Response<OauthApiResponse> {
        // fetchOauthState forwards to migrateLoginToken with the current challenge.
        return service.migrateLoginToken(LoginKitConfig.oauthNetworkUtil.getLoginChallenge())
    }

    override suspend fun initiateOtpLogin(otpData: OtpData): Response<OtpLoginResponse> {
        // Starting email OTP sends "initiate", the same action string that sendOtpRequest uses for
        // phone OTP.
        return service.requestEmailOtp(otpData.email, LoginKitConfig.oauthNetworkUtil.getLoginChallenge(), "initiate")
    }
}
