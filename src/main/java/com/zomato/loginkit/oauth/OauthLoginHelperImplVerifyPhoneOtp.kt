/*
 * Verifies a phone OTP on the IO dispatcher and returns the parsed LoginOTPVerificationResponse,
 * with the same branch order as OauthLoginHelperImpl.verifyPhoneOtpRaw. A login challenge is
 * fetched first when LoginUtils.resetIfEmpty returns true. The verification response is then
 * parsed and checked. If it has a usable redirect URL, it is exchanged for a token, which
 * LoginUtils.fillLoginResponse merges into the returned model.
 */
package com.zomato.loginkit.oauth

import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.zomato.loginkit.LoginKitConfig
import com.zomato.loginkit.common.JsonUtils
import com.zomato.loginkit.common.Resource
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("BlockingMethodInNonBlockingContext")
suspend fun OauthLoginHelperImpl.verifyPhoneOtp(
    verificationCode: String,
    phoneNumber: String,
    countryId: String
) : Resource<LoginOTPVerificationResponse> {
    return withContext(Dispatchers.IO) {
        if(LoginUtils.resetIfEmpty()){
            val challenge = fetchLoginChallenge(OauthLoginType.VerifyPhoneOtp)
            if(challenge.status == Resource.Status.ERROR){
                return@withContext Resource.error(challenge.message)
            }
        }
        val response = verifyPhoneOtpResponse(verificationCode, phoneNumber, countryId)
        // Parse failures become null, which is logged as a validation failure and returned as the
        // generic error.
        val loginOTPVerificationResponse : LoginOTPVerificationResponse? = try {
            JsonUtils.gson.fromJson(JsonUtils.toJson(response.body()),LoginOTPVerificationResponse::class.java)
        } catch (ex: JsonIOException) {
            ex.printStackTrace()
            null
        } catch (ex: JsonSyntaxException) {
            ex.printStackTrace()
            null
        }
        if (loginOTPVerificationResponse == null) {
            logValidationFailure(response, OauthLoginType.VerifyPhoneOtp)
            return@withContext Resource.error(genericErrorMessage)
        }

        // A response that is not isSuccess still counts as success for the caller; only the
        // oauthEnabled flag, when present, is stored.
        if (!loginOTPVerificationResponse.isSuccess()) {
            val oauthEnabled = loginOTPVerificationResponse.oauthEnabled
            if (oauthEnabled != null) {
                LoginKitConfig.oauthNetworkUtil.setOauthEnabled(oauthEnabled)
            }
            return@withContext Resource.success(loginOTPVerificationResponse)
        }

        val errorMessage: String? = loginOTPVerificationResponse.extractErrorMessage()
        if (errorMessage != null) {
            logValidationFailure(response, OauthLoginType.VerifyPhoneOtp, errorMessage)
        }

        // Cases 1 and 3 return the model as is, with no token; other values fall through.
        if (loginOTPVerificationResponse.loginCase != null) {
            LoginKitConfig.oauthNetworkUtil
            val loginCase : Int = loginOTPVerificationResponse.loginCase!!
            if (loginCase == 1 || loginCase == 3) {
                return@withContext Resource.success(loginOTPVerificationResponse)
            }
        }

        // TextUtils.isEmpty treats null and an empty string alike, so both end in the generic
        // error.
        if (android.text.TextUtils.isEmpty(loginOTPVerificationResponse.redirectUrl)) {
            logValidationFailure(response, OauthLoginType.VerifyPhoneOtp)
            return@withContext Resource.error(genericErrorMessage)
        }
        val tokenResponse = fetchToken(loginOTPVerificationResponse.redirectUrl!!, OauthLoginType.VerifyPhoneOtp)

        // Only SUCCESS fills the model with token data; every other status maps to the generic
        // error message.
        return@withContext when(tokenResponse.status){
            Resource.Status.SUCCESS->{
                LoginUtils.fillLoginResponse(loginOTPVerificationResponse, tokenResponse.data!!)

                Resource.success(loginOTPVerificationResponse)
            }
            else ->{
                Resource.error(genericErrorMessage)
            }
        }
    }
}
