/*
 * Runs the wallet phone-linking flow over EditionVerificationApi, posting JSON built by
 * ZWalletUtil with payment headers on Dispatchers.IO. verifyPhone sends the phone number to the
 * resend-OTP URL, and verifyCode sends the phone, the code and the postback data to the link URL.
 * Both log exceptions to CrashReporter and return an error with a generic message rather than
 * null.
 */
package com.application.zomato.phoneverification.repo

import com.application.zomato.R
import com.application.zomato.phoneverification.network.EditionVerificationApi
import com.library.zomato.commonskit.phoneverification.model.PhoneVerificationResponse
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneRequest
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import payments.zomato.wallet.commons.utils.ZWalletUtil

public class ZWalletActivationRepository(val service: EditionVerificationApi) :
    VerificationRepository {
    override suspend fun verifyPhone(verifyPhoneRequest: VerifyPhoneRequest): Resource<PhoneVerificationResponse>? {
        return withContext(Dispatchers.IO) {
            try {
                val requestParams: HashMap<String, String?> = HashMap()
                requestParams.put(PARAM_PHONE, verifyPhoneRequest.phone)
                val response = service.postOtpModel(
                    ZWalletUtil.resendOtpUrl,
                    ZWalletUtil.buildJsonParams(requestParams),
                    ZWalletUtil.getPaymentHeaders()
                )
                val body = response.body()
                // Success also needs body.status to equal SUCCESS_STATUS. Otherwise the error
                // keeps the body as data and takes its message from the body, then the HTTP status
                // message, then the generic string.
                if (response.raw().isSuccessful && (body != null) && body.status == SUCCESS_STATUS) {
                    Resource.success(body)
                } else {
                    Resource.error(
                        data = body,
                        message = body?.message
                            ?: response.raw().message
                            ?: ResourceHelper.getString(
                                R.string.error_generic
                            )
                    )
                }
            } catch (exception: Exception) {
                CrashReporter.logException(exception)
                // The exception path carries no data, only the generic message.
                return@withContext Resource.error(
                    ResourceHelper.getString(R.string.error_generic)
                )
            }
        }
    }

    /**
     * Narrows the interface's nullable return to a non-null Resource, since the success, error and
     * exception paths all return one.
     */
    override suspend fun verifyCode(
        code: String?,
        requestId: String?,
        phoneNum: String?,
        countryId: String?,
        otpMessageUuid: String?,
        otpModalData: HashMap<String, Any>?
    ): Resource<Any> {
        return withContext(Dispatchers.IO) {
            try {
                // postback_params is read from otpModalData as a string and sent as empty when
                // absent. The phone also defaults to empty, while a null code is put as null.
                val postBackParams = otpModalData?.get(PARAM_POSTBACK)?.toString() ?: ""
                val requestParams: HashMap<String, String?> = HashMap()
                requestParams.put(PARAM_PHONE, phoneNum ?: "")
                requestParams.put(PARAM_CODE, code)
                requestParams.put(PARAM_POSTBACK, postBackParams)

                // flow_type is added only when present. With otpModalData holding postback_params
                // P and flow_type F, the map has four keys; with a null otpModalData it has phone,
                // code and an empty postback.
                val flowType = otpModalData?.get(PARAM_FLOW_TYPE)?.toString()
                flowType?.let {
                    requestParams.put(PARAM_FLOW_TYPE, it)
                }


                val response = service.postJson(
                    ZWalletUtil.linkUrl,
                    requestBody = ZWalletUtil.buildJsonParams(requestParams),
                    headers = ZWalletUtil.getPaymentHeaders()
                )

                val body = response.body()
                // There is no status check here, and the error drops the body, using only the HTTP
                // status message or the generic string.
                if (response.raw().isSuccessful && body != null) {
                    Resource.success(body)
                } else {
                    Resource.error(
                        response.raw().message ?: ResourceHelper.getString(R.string.error_generic)
                    )
                }
            } catch (exception: Exception) {
                CrashReporter.logException(exception)
                return@withContext Resource.error(
                    ResourceHelper.getString(R.string.error_generic)
                )
            }
        }
    }

    /**
     * Keys for the JSON request maps and for reading otpModalData, plus the status value that
     * verifyPhone treats as success.
     */
    companion object {
        const val PARAM_PHONE: String = "phone"
        const val PARAM_CODE: String = "code"
        const val PARAM_POSTBACK: String = "postback_params"
        const val PARAM_FLOW_TYPE: String = "flow_type"
        const val SUCCESS_STATUS: String = "success"
    }
}
