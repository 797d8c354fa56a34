/*
 * Runs a four-request oauth handshake and returns either the final login details or an error
 * message. The redirect URL yields a consent challenge, and that challenge fetches the login data.
 * The login data's redirect URL is then requested for a code, and the code is exchanged for the
 * details. Each response is logged, and each stage stops at the first validation error with a
 * logged failure and Resource.error. A false status on the login or exchange response updates the
 * oauth-enabled switch.
 */
package com.zomato.loginkit.oauth

import com.application.zomato.login.OauthManager
import com.zomato.loginkit.LoginKitConfig
import com.zomato.loginkit.common.Resource
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse

internal suspend fun OauthBaseLoginHelperImpl<LoginOTPVerificationResponse>.fetchToken(
    redirectUrl: String,
    oauthLoginType: OauthLoginType,
): Resource<LoginDetails> {
    val consentResponse = fetcher.fetchRedirectUrl(redirectUrl)
    val consent = extractLoginChallenge(consentResponse, "consent_challenge")
    // The response is logged before the error check, so failing responses are also recorded.
    logOauthResponse(consentResponse, oauthLoginType, false)

    consent.extractErrorMessage()?.let { error ->
        logValidationFailure(consentResponse, oauthLoginType, error)
        return Resource.error(error)
    }

    val loginResponse = fetcher.fetchLoginData(consent.loginChallenge!!)
    logOauthResponse(loginResponse, oauthLoginType, false)

    val oauthResponse = loginResponse.body()
    // A missing body returns the generic message, because there is no specific error to extract.
    if (oauthResponse == null) {
        logValidationFailure(
            loginResponse,
            oauthLoginType,
            genericErrorMessage,
        )
        return Resource.error(genericErrorMessage)
    }

    // A failed response may carry the current oauth switch
    if (oauthResponse.status == false) {
        oauthResponse.oauthEnabled?.let {
            (LoginKitConfig.oauthNetworkUtil as OauthManager).setOauthEnabled(it)
        }
    }

    oauthResponse.extractErrorMessage()?.let { error ->
        logValidationFailure(loginResponse, oauthLoginType, error)
        return Resource.error(error)
    }

    val linkResponse = fetcher.requestOtpLink(oauthResponse.redirectUrl!!)
    logOauthResponse(linkResponse, oauthLoginType, false)
    val link = extractLoginChallenge(linkResponse, "code")

    link.extractErrorMessage()?.let { error ->
        logValidationFailure(linkResponse, oauthLoginType, error)
        return Resource.error(error)
    }

    val authResponse = fetcher.exchangeAuthCode(link.loginChallenge!!)
    // Only this final exchange is logged with the last flag set to true.
    logOauthResponse(authResponse, oauthLoginType, true)

    val oauthCheck = authResponse.body()
    if (oauthCheck != null) {
        // As in the login step, the switch is updated before validation, so a rejected exchange
        // still records it.
        if (oauthCheck.status == false) {
            oauthCheck.oauthEnabled?.let {
                (LoginKitConfig.oauthNetworkUtil as OauthManager).setOauthEnabled(it)
            }
        }
        oauthCheck.extractErrorMessage()?.let { validationError ->
            logValidationFailure(authResponse, oauthLoginType, validationError)
            return Resource.error(validationError)
        }
        (LoginKitConfig.oauthNetworkUtil as OauthManager).clearOauthData()
        return Resource.success(oauthCheck)
    }

    logValidationFailure(authResponse, oauthLoginType, genericErrorMessage)
    return Resource.error(genericErrorMessage)
}
