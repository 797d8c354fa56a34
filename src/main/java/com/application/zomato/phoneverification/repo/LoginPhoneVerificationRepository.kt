/*
 * Sends the phone-login OTP request and checks the entered code through UserLoginApi, running each
 * call on the IO dispatcher and wrapping the result in a Resource. verifyPhone succeeds only when
 * the HTTP call succeeds, a body is present and that body's isSuccess is true; in every other case
 * it returns an error with the body's message and the body. verifyCode succeeds on any successful
 * response that has a body, and returns null when the call throws. No state is kept between calls.
 */
package com.application.zomato.phoneverification.repo

import com.application.zomato.phoneverification.network.UserLoginApi
import com.library.zomato.commonskit.phoneverification.model.PhoneVerificationResponse
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneRequest
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Phone login: the OTP is requested through user_login/initiate and checked through
 * user_login/verify. Results are reported the same way as PhoneVerificationRepository does.
 */
class LoginPhoneVerificationRepository(val loginService: UserLoginApi) : VerificationRepository {

    override suspend fun verifyPhone(verifyPhoneRequest: VerifyPhoneRequest): Resource<PhoneVerificationResponse>? {
        // Declared outside the try so the final error can still carry a body that arrived before
        // an exception; if the call itself throws, this stays null and the error has no message or
        // data.
        var response: Response<PhoneVerificationResponse>? = null
        try {
            response = withContext(Dispatchers.IO) {
                // A null otpMessageUuid is sent as an empty string.
                loginService.initiateUserLogin(
                    NetworkUtils.getLocaleParams(),
                    verifyPhoneRequest.phone,
                    verifyPhoneRequest.countryId,
                    verifyPhoneRequest.packageName,
                    verifyPhoneRequest.verificationType,
                    verifyPhoneRequest.otpMessageUuid.orEmpty()
                )
            }
            val body = response.body()
            // An unsuccessful HTTP status or a missing body falls through to the error at the end.
            if (body != null && response.raw().isSuccessful) {
                return if (body.isSuccess) {
                    Resource.success(body)
                } else Resource.error(message = body.message, data = body)
            }
        } catch (exception: Exception) {
            CrashReporter.logException(exception)
        }
        return Resource.error(message = response?.body()?.message, data = response?.body())
    }

    /**
     * requestId, otpMessageUuid and params are not sent; a null code, phone number or country id
     * goes out as an empty string.
     */
    override suspend fun verifyCode(
        code: String?,
        requestId: String?,
        phoneNum: String?,
        countryId: String?,
        otpMessageUuid: String?,
        params: HashMap<String, Any>?
    ): Resource<Any>? {
        return withContext(Dispatchers.IO) {
            try {
                val response = loginService.verifyUserLogin(
                    NetworkUtils.getLocaleParams(),
                    code.orEmpty(),
                    phoneNum.orEmpty(),
                    countryId.orEmpty()
                )
                if (response.raw().isSuccessful && response.body() != null) {
                    return@withContext Resource.success(response.body())
                }
                // This error carries the body but no message.
                Resource.error(data = response.body())
            } catch (exception: Exception) {
                CrashReporter.logException(exception)
                // Unlike verifyPhone, an exception here yields null rather than an error Resource,
                // so callers must handle null.
                return@withContext null
            }
        }
    }
}
