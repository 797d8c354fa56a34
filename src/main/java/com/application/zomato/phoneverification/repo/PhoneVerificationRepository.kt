/*
 * Calls UserMobileApi to verify a phone number and turns the Retrofit responses into Resource
 * values. verifyPhone starts verification and verifyCode submits the entered code. Each runs its
 * network call on Dispatchers.IO and reports exceptions to CrashReporter. After a failure,
 * verifyPhone still returns an error Resource, while verifyCode returns null.
 */
package com.application.zomato.phoneverification.repo

import com.application.zomato.phoneverification.network.UserMobileApi
import com.library.zomato.commonskit.phoneverification.model.PhoneVerificationResponse
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneRequest
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class PhoneVerificationRepository(val phoneVerificationService: UserMobileApi) :
    VerificationRepository {
    override suspend fun verifyPhone(verifyPhoneRequest: VerifyPhoneRequest): Resource<PhoneVerificationResponse>? {
        // Declared outside the try so the fallback error at the end can read it; it stays null if
        // the call throws.
        var response: Response<PhoneVerificationResponse>? = null
        try {
            response = withContext(Dispatchers.IO) {
                phoneVerificationService.initiateUserMobile(
                    NetworkUtils.getLocaleParams(),
                    verifyPhoneRequest.phone,
                    verifyPhoneRequest.countryId,
                    verifyPhoneRequest.packageName,
                    verifyPhoneRequest.verificationType,
                    verifyPhoneRequest.otpMessageUuid
                )
            }
            val body = response.body()
            // Success needs a body, a successful HTTP status and the body's own isSuccess flag. If
            // the flag is false, the error still carries the body and its message.
            if (body != null && response.raw().isSuccessful) {
                return if (body.isSuccess) {
                    Resource.success(body)
                } else Resource.error(message = body.message, data = body)
            }
        } catch (exception: Exception) {
            CrashReporter.logException(exception)
        }
        // Reached when the body is missing, the HTTP status failed or an exception was caught.
        // After an exception, both message and data are null.
        return Resource.error(message = response?.body()?.message, data = response?.body())
    }

    override suspend fun verifyCode(
        code: String?,
        requestId: String?,
        phoneNum: String?,
        countryId: String?,
        otpMessageUuid: String?,
        otpModalData: HashMap<String, Any>?
    ): Resource<Any>? {
        return withContext(Dispatchers.IO) {
            try {
                val response = phoneVerificationService.verifyUserMobile(
                    NetworkUtils.getLocaleParams(),
                    code,
                    phoneNum,
                    countryId
                )
                // Unlike verifyPhone, this does not check the body's isSuccess flag, so any
                // successful HTTP response with a body counts as success.
                if ((response.raw().isSuccessful && response.body() != null)) {
                    return@withContext Resource.success(response.body())
                }
                Resource.error(message = response.body()?.message, data = response.body())
            } catch (exception: Exception) {
                CrashReporter.logException(exception)
                return@withContext null
            }
        }

    }
}
