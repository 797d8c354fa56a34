/*
 * Declares the suspend network calls of the login kit: email and phone OTP, login links, social
 * login and account linking, user creation, code exchange, token refresh and related base calls.
 * Each method returns a Retrofit Response, so the caller checks the HTTP status, body and error
 * body itself. OauthApiImpl implements every method by forwarding to OauthApi2.
 */
package com.zomato.loginkit.oauth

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
 * T is used only by verifyOtpWithHash. verifyOtp, verifyLoginLink and createUser return the base
 * LoginOTPVerificationResponse whatever T is.
 */
interface OauthApi<T : LoginOTPVerificationResponse> {

    suspend fun initiateOtpLogin(
            otpData: OtpData
    ): Response<OtpLoginResponse>

    suspend fun fetchLoginData(url: String): Response<OauthApiResponse>

    suspend fun socialLogin(facebookCredentials: FacebookCredentials): Response<OauthApiResponse>

    suspend fun refreshToken(): Response<RefreshTokenResponse>

    /**
     * Both credentials default to null, and overrides inherit these defaults. The implementation
     * sends an empty token for whichever one is absent, so a caller passes only the provider being
     * linked.
     */
    suspend fun linkSocialAccount(
            id:String,
        facebookCredentials: FacebookCredentials? = null,
        googleCredentials: GoogleAccountData? = null
    ): Response<OauthApiResponse>


    suspend fun signUpWithEmail(signUpData: SignUpWithOtpData): Response<LoginDetails>

    suspend fun createUser(createUserRequest: CreateUserRequest): Response<LoginOTPVerificationResponse>

    suspend fun fetchOauthBase(): Response<OauthApiBaseResponse>

    suspend fun fetchOauthState(): Response<OauthApiResponse>

    suspend fun exchangeAuthCode(
            authCode: String
    ): Response<LoginDetails>

    suspend fun verifyAccount(
            loginData: LoginData
    ): Response<OauthApiResponse>

    suspend fun verifyOtp(phone: String, otp: String): Response<LoginOTPVerificationResponse>

    /**
     * In OauthApiImpl this and fetchRedirectUrl make the identical service call with the same
     * phone argument.
     */
    suspend fun requestOtpLink(phone: String): Response<ResponseBody>

    suspend fun sendOtpRequest(sendOtpRequest: SendOtpRequest): Response<OtpResponse>

    suspend fun sendLoginLink(linkPhone: String): Response<OtpLoginResponse>

    suspend fun verifyLoginLink(phone: String, otp: String): Response<LoginOTPVerificationResponse>

    suspend fun fetchRedirectUrl(phone: String): Response<ResponseBody>

    suspend fun authorizeUser(queryMap: HashMap<String, String>): Response<ResponseBody>

    /**
     * This is the only method typed by T, so a caller can receive its own subclass of the
     * verification response here.
     */
    suspend fun verifyOtpWithHash(phone: String, otp: String, fetchPhoneHash:String): Response<T>

    suspend fun socialLoginWithToken(googleCredentials: GoogleAccountData): Response<OauthApiResponse>
}
