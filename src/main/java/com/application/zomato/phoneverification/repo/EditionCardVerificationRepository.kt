package com.application.zomato.phoneverification.repo

import com.application.zomato.R
import com.application.zomato.phoneverification.network.EditionPhoneVerificationApi
import com.application.zomato.phoneverification.network.EditionVerificationRequestModel
import com.library.zomato.commonskit.phoneverification.model.PhoneVerificationResponse
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneRequest
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.misc.models.EditionOTPRequestModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * OTP request and check of the edition card flows. As on the edition screens, the urls are the ones
 * the flow was opened with ([otpUrl] for the OTP request, [verifyUrl] for the code); without one a
 * call ends in an error.
 */
open class EditionCardVerificationRepository(
    val service: EditionPhoneVerificationApi,
    val otpUrl: String? = null,
    val verifyUrl: String? = null
) : VerificationRepository {

    /**
     * Starts at 0 for the first request; after that it follows the count the server returns.
     */
    private var resendCount: Int = 0

    override suspend fun verifyPhone(verifyPhoneRequest: VerifyPhoneRequest): Resource<PhoneVerificationResponse>? {
        val url = otpUrl ?: return Resource.error(ResourceHelper.getString(R.string.error_generic))
        return withContext(Dispatchers.IO) {
            try {
                val response = service.requestEditionOtp(url, EditionOTPRequestModel(resendCount, verifyPhoneRequest.phone))
                val body = response.body()
                body?.resendCountV2?.let { resendCount = it }
                if (response.raw().isSuccessful && body != null) {
                    Resource.success<PhoneVerificationResponse>(body)
                } else {
                    Resource.error<PhoneVerificationResponse>(
                        message = body?.message ?: response.raw().message,
                        data = body
                    )
                }
            } catch (exception: Exception) {
                CrashReporter.logException(exception)
                Resource.error<PhoneVerificationResponse>(ResourceHelper.getString(R.string.error_generic))
            }
        }
    }

    /**
     * [otpMessageUuid] carries the OTP reference number of the edition response
     * (OTPVerificationViewModel passes it in that place).
     */
    override suspend fun verifyCode(
        code: String?,
        requestId: String?,
        phoneNum: String?,
        countryId: String?,
        otpMessageUuid: String?,
        params: HashMap<String, Any>?
    ): Resource<Any>? {
        val url = verifyUrl ?: return Resource.error(ResourceHelper.getString(R.string.error_generic))
        return withContext(Dispatchers.IO) {
            try {
                val response = service.verifyEditionOtpUrl(
                    url,
                    EditionVerificationRequestModel(code ?: "", otpMessageUuid, resendCount, requestId?.toIntOrNull())
                )
                val body = response.body()
                if (response.raw().isSuccessful && body != null) {
                    Resource.success<Any>(body)
                } else {
                    Resource.error<Any>(response.raw().message)
                }
            } catch (exception: Exception) {
                CrashReporter.logException(exception)
                Resource.error<Any>(ResourceHelper.getString(R.string.error_generic))
            }
        }
    }
}

/** Edition card activation (VERIFICATION_TYPE_EDITION_ACTIVATE). */
class EditionCardActivationVerificationRepository(
    service: EditionPhoneVerificationApi,
    otpUrl: String? = null,
    verifyUrl: String? = null
) : EditionCardVerificationRepository(service, otpUrl, verifyUrl)

/** Edition card settings (VERIFICATION_TYPE_EDITION_SETTINGS). */
class EditionCardSettingsVerificationRepository(
    service: EditionPhoneVerificationApi,
    otpUrl: String? = null,
    verifyUrl: String? = null
) : EditionCardVerificationRepository(service, otpUrl, verifyUrl)

/** Edition phone numbers (VERIFICATION_TYPE_EDITION_PHONES). */
class EditionCardPhoneVerificationRepository(
    service: EditionPhoneVerificationApi,
    otpUrl: String? = null,
    verifyUrl: String? = null
) : EditionCardVerificationRepository(service, otpUrl, verifyUrl)

/** Edition card form (VERIFICATION_TYPE_EDITION_CARD_FORM). */
class EditionCardFormVerificationRepository(
    service: EditionPhoneVerificationApi,
    otpUrl: String? = null,
    verifyUrl: String? = null
) : EditionCardVerificationRepository(service, otpUrl, verifyUrl)

/** Edition card upgrade (VERIFICATION_TYPE_EDITION_CARD_UPGRADE). */
class EditionCardUpgradeVerificationRepository(
    service: EditionPhoneVerificationApi,
    otpUrl: String? = null,
    verifyUrl: String? = null
) : EditionCardVerificationRepository(service, otpUrl, verifyUrl)
