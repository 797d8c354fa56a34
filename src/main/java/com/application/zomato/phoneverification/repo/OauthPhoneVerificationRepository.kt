/*
 * Runs phone verification through the OAuth helper on the IO dispatcher and converts the login
 * kit's Resource results into the common network Resource type. verifyPhone sends an OTP request
 * and maps the OtpResponse into a PhoneVerificationResponse with toPhoneVerificationModel.
 * verifyCode checks the entered code and turns the raw reply into a
 * LoginOTPVerificationUserDetailResponse. The methods share no state, and neither needs the other
 * to run first. Each catches any exception, reports it to CrashReporter and returns an error with
 * no data or message.
 */
package com.application.zomato.phoneverification.repo

import com.application.zomato.data.LoginOTPVerificationUserDetailResponse
import com.application.zomato.login.OauthHelperProvider
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.commonskit.phoneverification.model.PhoneVerificationResponse
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneRequest
import com.zomato.commons.logging.CrashReporter
import com.zomato.loginkit.common.Resource
import com.zomato.loginkit.model.OtpResponse
import com.zomato.loginkit.model.SendOtpRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap

class OauthPhoneVerificationRepository : VerificationRepository {
    /**
     * Copies each OtpResponse field across. When data is null, the nullable fields stay null and
     * the three attempt and button flags become false rather than null.
     */
    fun toPhoneVerificationModel(resource: Resource<out OtpResponse?>): PhoneVerificationResponse {
        val phoneVerificationResponse = PhoneVerificationResponse()
        phoneVerificationResponse.message = resource.data?.message
        phoneVerificationResponse.status = resource.data?.status
        phoneVerificationResponse.messageUuid = resource.data?.messageUuid
        phoneVerificationResponse.oauthEnabled = resource.data?.oauthEnabled
        phoneVerificationResponse.areMessageAttemptsLeft = resource.data?.areMessageAttemptsLeft ?: false
        phoneVerificationResponse.areCallAttemptsLeft = resource.data?.areCallAttemptsLeft ?: false
        phoneVerificationResponse.isCallButtonShown = resource.data?.isCallButtonShown ?: false

        return phoneVerificationResponse
    }

    override suspend fun verifyPhone(verifyPhoneRequest: VerifyPhoneRequest): com.zomato.commons.network.Resource<PhoneVerificationResponse>? {
        try {
            // Moves the network call to Dispatchers.IO. A countryId that isn't numeric makes toInt
            // throw NumberFormatException, which lands in the catch branch below.
            val loginOTPVerificationUserDetailResponseResource = withContext(Dispatchers.IO) {
                OauthHelperProvider.getOauthHelper().verifyPhone(
                    SendOtpRequest(
                        phone = verifyPhoneRequest.phone,
                        countryId = verifyPhoneRequest.countryId.toInt(),
                        packageName = verifyPhoneRequest.packageName,
                        verificationType = verifyPhoneRequest.verificationType,
                        otpMessageUuid = verifyPhoneRequest.otpMessageUuid
                    )
                )
            }
            // With no body there is nothing to map, so only the helper's message is passed on.
            if (loginOTPVerificationUserDetailResponseResource.data == null) {
                return com.zomato.commons.network.Resource.Companion.error(message = loginOTPVerificationUserDetailResponseResource.message)
            } else {
                val response = toPhoneVerificationModel(loginOTPVerificationUserDetailResponseResource)

                // Success needs both a SUCCESS status and response.isSuccess. If either check
                // fails, the error still carries the mapped response, so callers can read the
                // attempts left and the call button flag.
                return if (loginOTPVerificationUserDetailResponseResource.status == Resource.Status.SUCCESS) {
                    if (response.isSuccess) {
                        com.zomato.commons.network.Resource.Companion.success(response)
                    } else {
                        com.zomato.commons.network.Resource.Companion.error(
                            data = response,
                            message = loginOTPVerificationUserDetailResponseResource.message
                        )
                    }
                } else {
                    com.zomato.commons.network.Resource.Companion.error(
                        data = response,
                        message = loginOTPVerificationUserDetailResponseResource.message
                    )
                }
            }
        } catch (e: Exception) {
            // Any failure, including the countryId conversion, is logged and reduced to a bare
            // error.
            CrashReporter.logException(e)
            return com.zomato.commons.network.Resource.Companion.error()
        }
    }

    override suspend fun verifyCode(
        verificationCode: String?,
        label: String?,
        phoneNumber: String?,
        countryId: String?,
        email: String?,
        data: HashMap<String, Any>?
    ): com.zomato.commons.network.Resource<Any>? {
        try {
            // Only the code, phone number and country id reach the helper; the other parameters
            // are not passed on.
            val rawResponse = withContext(Dispatchers.IO) {
                OauthHelperProvider.getOauthHelper().verifyPhoneOtpRaw(
                    verificationCode,
                    phoneNumber,
                    countryId
                )
            }

            return if (rawResponse.status == Resource.Status.SUCCESS) {
                // A SUCCESS status without data is still treated as an error that carries the
                // helper's message.
                if (rawResponse.data == null) {
                    com.zomato.commons.network.Resource.Companion.error(message = rawResponse.message)
                } else {
                    // The raw data's string form is rebuilt into a
                    // LoginOTPVerificationUserDetailResponse, which becomes the success payload.
                    val loginResponse = ZomatoNetworkHelper.getStoredObject(
                        LoginOTPVerificationUserDetailResponse::class.java,
                        rawResponse.data.toString()
                    )
                    com.zomato.commons.network.Resource.Companion.success(loginResponse)
                }
            } else {
                com.zomato.commons.network.Resource.Companion.error(message = rawResponse.message)
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
            return com.zomato.commons.network.Resource.Companion.error()
        }
    }
}
