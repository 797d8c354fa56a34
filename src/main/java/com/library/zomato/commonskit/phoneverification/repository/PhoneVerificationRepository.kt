/*
 * Turns PhoneVerificationApi calls into Resource results, doing the work on Dispatchers.IO. Each
 * public method calls one endpoint and then unwraps the inner response from the body. A 2xx reply
 * with a body goes through toResource, which decides on the server's own success flag; any other
 * reply becomes Resource.error. An exception thrown by the call or during mapping yields null
 * instead of a Resource, so callers must handle success, error and null.
 */
package com.library.zomato.commonskit.phoneverification.repository

import com.library.zomato.commonskit.phoneverification.model.CallVerificationResponse
import com.library.zomato.commonskit.phoneverification.model.MessageVerificationResponse
import com.library.zomato.commonskit.phoneverification.model.PhoneVerificationResponse
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneRequest
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneResponse
import com.library.zomato.commonskit.phoneverification.network.PhoneVerificationApi
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class PhoneVerificationRepository(private val phoneVerificationApiService: PhoneVerificationApi) {

    /**
     * Forwards the request's fields in the order the API declares them and adds
     * NetworkUtils.getLocaleParams() as query parameters.
     */
    suspend fun verifyPhone(verifyPhoneRequest: VerifyPhoneRequest): Resource<VerifyPhoneResponse>? {
        return withContext(Dispatchers.IO){
            var response: Response<VerifyPhoneResponse.Companion.ResponseWrapper>?
            try {
                response = phoneVerificationApiService.verifyPhone(
                    verifyPhoneRequest.verificationType,
                    verifyPhoneRequest.phone,
                    verifyPhoneRequest.countryId,
                    verifyPhoneRequest.resId,
                    verifyPhoneRequest.packageName,
                    NetworkUtils.getLocaleParams()
                )
            } catch (e: Exception) {
                // Any exception from the network call ends the method with null, before any
                // mapping is attempted.
                e.message
                return@withContext null
            }

            try {
                // In the else branch both arguments are null in practice, because Retrofit's
                // body() is null for non-2xx replies and the first branch already takes every
                // non-null body of a 2xx reply.
                when {
                    // The !! means a 2xx body whose inner response is null throws a
                    // NullPointerException, which the catch below turns into null.
                    response?.isSuccessful == true && response.body() != null -> return@withContext toResource(response.body()!!.response!!)
                    else -> Resource.error(response?.body()?.response?.message, response?.body()?.response)
                }
            } catch (ex: Exception) {
                ex.message
                null
            }
        }
    }

    /**
     * Same two-stage shape as verifyPhone: the code and request id are sent as form fields with
     * the locale query params.
     */
    suspend fun verifyCode(verificationCode: String, requestId: String): Resource<MessageVerificationResponse>? {
        return withContext(Dispatchers.IO){
            var response: Response<MessageVerificationResponse.Companion.ResponseWrapper>?
            try {
                response = phoneVerificationApiService.checkPhoneVerification(
                    verificationCode,
                    requestId,
                    NetworkUtils.getLocaleParams()
                )
            } catch (e: Exception) {
                e.message
                return@withContext null
            }

            try {
                return@withContext when {
                    response?.isSuccessful == true && response.body() != null -> toResource(response.body()!!.response!!)
                    else -> Resource.error(response?.body()?.response?.message, response?.body()?.response)
                }
            } catch (ex: Exception) {
                ex.message
                return@withContext null
            }
        }
    }

    /**
     * Unlike the two verification calls, this sends no locale query params.
     */
    suspend fun updateProfileName(name : String): Resource<CallVerificationResponse>? {
        return withContext(Dispatchers.IO){
            var response: Response<CallVerificationResponse.Companion.ResponseWrapper>?
            try {
                response = phoneVerificationApiService.editUser(name)
            } catch (e: Exception) {
                e.message
                return@withContext null
            }

            try {
                return@withContext when {
                    // Here a null inner response gives a null result through let rather than
                    // throwing and being caught.
                    response?.isSuccessful == true && response.body() != null -> response.body()!!.response?.let { toResource(it) }
                    else -> Resource.error(response?.body()?.response?.message, response?.body()?.response)
                }
            } catch (ex: Exception) {
                ex.message
                return@withContext null
            }
        }
    }

    // Maps the server's success flag to a success or error resource carrying the response and its message
    private fun <T : PhoneVerificationResponse> toResource(response: T): Resource<T> {
        // A 200 reply whose payload has isSuccess false still ends up as an error, so the HTTP
        // status alone never produces Resource.success.
        return if (response.isSuccess) {
            response.toString()
            Resource.success(response)
        } else {
            Resource.error(response.message, response)
        }
    }
}
