package com.zomato.loginkit.oauth

import com.application.zomato.login.OauthManager
import com.zomato.loginkit.LoginKitConfig
import com.zomato.loginkit.common.Resource
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse

/**
 * Runs the oauth chain in a fixed order: consent challenge, login data, OTP link code, OTP check.
 * Each step needs a value from the step before it, and the first error returns at once without
 * calling the later steps.
 */
internal suspend fun OauthBaseLoginHelperImpl<LoginOTPVerificationResponse>.fetchToken(
    redirectUrl: String,
    oauthLoginType: OauthLoginType,
): Resource<LoginDetails> {
    val consentResponse = oauthRepository.fetchToken(redirectUrl)
    val consent = extractLoginChallenge(consentResponse, "consent_challenge")
    logOauthResponse(consentResponse, oauthLoginType, false)

    consent.extractErrorMessage()?.let { error ->
        logOauthValidationFailure(consentResponse, oauthLoginType, error)
        return Resource.factory.error(error)
    }

    // Reached only when the consent step reported no error.
    val loginResponse = oauthRepository.fetchLoginData(consent.loginChallenge!!)
    logOauthResponse(loginResponse, oauthLoginType, false)

    val oauthResponse = loginResponse.body()
    if (oauthResponse == null) {
        logOauthValidationFailure(
            loginResponse,
            oauthLoginType,
            genericErrorMessage,
        )
        // A login response with no body fails with the generic message, before any oauth switch
        // update.
        return Resource.factory.error(genericErrorMessage)
    }

    // A failed response may carry the current oauth switch
    if (oauthResponse.status == false) {
        oauthResponse.oauthEnabled?.let {
            (LoginKitConfig.getLoginCommunicator() as OauthManager).setOauthEnabled(it)
        }
    }

    oauthResponse.extractErrorMessage()?.let { error ->
        logOauthValidationFailure(loginResponse, oauthLoginType, error)
        return Resource.factory.error(error)
    }

    // The redirect URL from the login data drives the OTP link request, which yields the "code"
    // challenge.
    val linkResponse = oauthRepository.requestOtpLinkGenerated(oauthResponse.redirectUrl!!)
    logOauthResponse(linkResponse, oauthLoginType, false)
    val link = extractLoginChallenge(linkResponse, "code")

    link.extractErrorMessage()?.let { error ->
        logOauthValidationFailure(linkResponse, oauthLoginType, error)
        return Resource.factory.error(error)
    }

    val authResponse = oauthRepository.callOtpCheck(link.loginChallenge!!)
    // Only the OTP check is logged with true.
    logOauthResponse(authResponse, oauthLoginType, true)

    val oauthCheck = authResponse.body()
    if (oauthCheck != null) {
        if (oauthCheck.status == false) {
            oauthCheck.oauthEnabled?.let {
                (LoginKitConfig.getLoginCommunicator() as OauthManager).setOauthEnabled(it)
            }
        }
        oauthCheck.extractErrorMessage()?.let { validationError ->
            logOauthValidationFailure(authResponse, oauthLoginType, validationError)
            return Resource.factory.error(validationError)
        }
        (LoginKitConfig.getLoginCommunicator() as OauthManager).clearOauthData()
        return Resource.factory.success(oauthCheck)
    }

    // A missing OTP check body fails with the generic message.
    logOauthValidationFailure(authResponse, oauthLoginType, genericErrorMessage)
    return Resource.factory.error(genericErrorMessage)
}
