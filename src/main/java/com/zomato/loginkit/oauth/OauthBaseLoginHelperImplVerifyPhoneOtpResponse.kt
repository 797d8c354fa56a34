/*
 * Runs the phone OTP verification call on the IO dispatcher through the helper's fetcher, with
 * null arguments sent as empty strings, and logs the raw Retrofit response before returning it.
 */
package com.zomato.loginkit.oauth

import com.zomato.loginkit.model.LoginOTPVerificationResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun OauthBaseLoginHelperImpl<LoginOTPVerificationResponse>.verifyPhoneOtpResponse(
    verificationCode: String?,
    phoneNumber: String?,
    countryId: String?
): Response<LoginOTPVerificationResponse> {
    return withContext(Dispatchers.IO) {
        // apply returns the response itself, so logging is only a side effect and the caller gets
        // the response unchanged.
        fetcher.verifyOtpWithHash(verificationCode.orEmpty(), phoneNumber.orEmpty(), countryId.orEmpty()).apply {
            OauthLoginHelper.OauthLoginUtilsHelper.logOauthResponse(this@verifyPhoneOtpResponse, this, OauthLoginType.VerifyPhoneOtp)
        }
    }
}
