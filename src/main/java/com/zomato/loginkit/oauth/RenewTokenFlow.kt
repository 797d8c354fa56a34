/*
 * Refreshes the token through the fetcher, updates the oauth-enabled flag when the server reports
 * failure, logs validation errors and the response, and returns the raw Retrofit response in every
 * case.
 */
package com.zomato.loginkit.oauth

import com.application.zomato.login.OauthManager
import com.zomato.loginkit.LoginKitConfig
import com.zomato.loginkit.common.Resource
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import com.zomato.loginkit.model.RefreshTokenResponse
import retrofit2.Response

suspend fun OauthBaseLoginHelperImpl<LoginOTPVerificationResponse>.renewTokenFlow() : Response<RefreshTokenResponse> {
    val response = fetcher.refreshToken()
    response.body()?.let {
        // status is nullable, so only an explicit false updates the flag; null leaves it
        // unchanged.
        if(it.status==false){
            // Assumes oauthNetworkUtil is an OauthManager; otherwise the cast throws.
            it.oauthEnabled?.let {
                (LoginKitConfig.oauthNetworkUtil as OauthManager).setOauthEnabled(it)
            }
        }
        it.extractErrorMessage()?.let { errorString->
            logValidationFailure(response, OauthLoginType.RefreshToken ,errorString)
            Resource.error<RefreshTokenResponse>(errorString)
        }
    }
    logOauthResponse(response, OauthLoginType.RefreshToken)
    return response
}
