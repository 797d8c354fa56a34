/*
 * Sends a phone OTP request, first fetching a login challenge when LoginUtils.resetIfEmpty returns
 * true. It wraps the outcome in a Resource: success with the body, or an error carrying the server
 * message, the challenge error or genericErrorMessage.
 */
package com.zomato.loginkit.oauth

import com.application.zomato.login.OauthManager
import com.zomato.loginkit.LoginKitConfig
import com.zomato.loginkit.common.Resource
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import com.zomato.loginkit.model.OtpResponse
import com.zomato.loginkit.model.SendOtpRequest

suspend fun OauthBaseLoginHelperImpl<LoginOTPVerificationResponse>.verifyPhoneFlow(
    sendOTPRequest: SendOtpRequest
) : Resource<OtpResponse> {
    if(LoginUtils.resetIfEmpty()) {
        val loginChallengeResponse = fetchLoginChallenge(OauthLoginType.GetPhoneOtp)
        // A failed challenge stops the flow before any OTP request is sent.
        if(loginChallengeResponse.status == Resource.Status.ERROR)
            return Resource.error(loginChallengeResponse.message)
    }
    val response = fetcher.sendOtpRequest(sendOTPRequest)
    // Logging comes before validation, so every response is logged.
    logOauthResponse(response, OauthLoginType.GetPhoneOtp)
    response.body()?.let {
        // Only an unsuccessful body may update the oauth-enabled flag.
        if(!it.isSuccess()){
            it.oauthEnabled?.let { isOauthEnabled ->
                (LoginKitConfig.oauthNetworkUtil as OauthManager).setOauthEnabled(isOauthEnabled)
            }
        }
        // An extracted error message takes precedence over success.
        it.extractErrorMessage()?.let { errorString->
            logValidationFailure(response, OauthLoginType.GetPhoneOtp, errorString)
            return Resource.error(errorString)
        }
        return Resource.success(it)
    }
    // Reached only when the body is null, as Retrofit returns for unsuccessful responses.
    logValidationFailure(response, OauthLoginType.GetPhoneOtp, null)
    return Resource.error(genericErrorMessage)
}
