/*
 * Helpers for the oauth login code: reading a server error message out of a failed Retrofit
 * response, mapping each LoginAction to its OauthLoginType, copying LoginDetails into a
 * LoginOTPVerificationResponse, and clearing stored oauth data when no login challenge is held.
 * The functions do not depend on each other and keep no state between calls.
 */
package com.zomato.loginkit.oauth

import com.application.zomato.R
import com.zomato.loginkit.LoginKitConfig
import com.zomato.loginkit.common.ResourceUtils
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import com.zomato.loginkit.oauth.OauthLoginType.*
import org.json.JSONObject
import retrofit2.Response

object LoginUtils {

    /**
     * Falls back to the generic error string for a null response, a missing body, non-JSON text or
     * a body with no string message key, because every exception is caught and ignored.
     */
    fun parseErrorMessage(t: Response<*>?): String {
        var message = ResourceUtils.getStringRes(R.string.something_went_wrong_generic)
        try {
            val json = t?.errorBody()?.source()?.let {
                // Buffers the whole body; snapshot then copies the bytes without consuming the
                // buffer.
                it.request(Long.MAX_VALUE)
                it.buffer.snapshot().utf8()
            }
            json?.let {
                message = JSONObject(it).getString("message")
            }
        } catch (e: Exception) {
        }
        return message
    }

    fun mapToOauthLoginType(loginActionRequest: LoginAction): OauthLoginType {
        // Any LoginAction subtype not listed here maps to RefreshToken.
        return when (loginActionRequest) {
            is LoginAction.OtpLoginAction -> GetEmailOtp
            is LoginAction.LoginDataAction -> EmailLoginWithOtp
            is LoginAction.SignUpAction -> EmailSignup
            is LoginAction.GoogleAuthAction -> GoogleLogin
            is LoginAction.FacebookAuthAction -> FacebookLogin
            is LoginAction.SendOtpAction -> GetPhoneOtp
            is LoginAction.VerifyOtpAction -> VerifyPhoneOtp
            is LoginAction.CreateUserAction -> CreateUser
            is LoginAction.GoogleLoginAction -> GoogleVerifyAccount
            is LoginAction.FacebookLoginAction -> FacebookVerifyAccount
            is LoginAction.HashCallbackAction -> EmailVerifyAccountSendOtp
            is LoginAction.TokenVerifyAction -> EmailVerifyAccountVerifyOtp
            is LoginAction.MigrationAction -> TokenMigration
            is LoginAction.LogoutAction -> Logout
            else -> RefreshToken
        }
    }

    /**
     * Overwrites the passed response's fields in place; a null user gives id 0.
     */
    fun fillLoginResponse(response: LoginOTPVerificationResponse, loginDetails: LoginDetails) {
        response.apply {
            status = loginDetails.isSuccess
            accessToken = loginDetails.accessToken
            id = loginDetails.user?.id ?: 0
            name = loginDetails.name
            thumb = loginDetails.thumb
            email = loginDetails.email
            oauthToken = loginDetails.oauthToken
        }
    }

    private var genericErrorMessage: String = ResourceUtils.getStringRes(R.string.something_went_wrong_generic)

    /**
     * Returns true only when the stored login challenge is empty, after clearing the oauth data.
     */
    fun resetIfEmpty(): Boolean {
        if (LoginKitConfig.oauthNetworkUtil.getLoginChallenge().isEmpty()) {
            LoginKitConfig.oauthNetworkUtil.clearOauthData()
            return true
        }
        return false
    }

}
