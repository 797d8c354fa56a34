/*
 * Posts phone verification forms and requests OTP resends through the edition service. Each is a
 * suspend call on the IO dispatcher that returns a Resource directly instead of through LiveData.
 * Both send the listener's referrer, fixed credentials and a URL given by the caller. The
 * repository keeps the resend count between calls, so one instance should serve a whole
 * verification flow.
 */
package com.zomato.library.editiontsp.misc.repositories

import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.editiontsp.EditionApiService
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.misc.models.EditionFormVerificationPostRequest
import com.zomato.library.editiontsp.misc.models.EditionFormVerificationResponse
import com.zomato.library.editiontsp.misc.models.EditionResendRequestModel
import com.zomato.library.editiontsp.misc.models.EditionResendResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EditionVerificationRepository(
    private val postAPIURL: String,
    private val resendAPIURL: String
) {
    private val services = RetrofitHelper.createEditionTspService() as EditionApiService
    /**
     * Sent with each resend request; it starts at 1 and is replaced by any count the server
     * returns.
     */
    private var resendCount = 1

    suspend fun postPhoneVerificationData(postVerificationModel: EditionFormVerificationPostRequest): Resource<EditionFormVerificationResponse> =
        withContext(Dispatchers.IO) {
            val referrer = EditionDialogHelper.verificationListener?.getReferrer()?:""
            // The service result is treated as nullable; a null result gives an error with a null
            // message.
            services.verifyForm(referrer,"YOUR_API_KEY","YOUR_CLIENT_ID", postAPIURL, postVerificationModel).run {
                val body = this?.body()
                if (this?.raw()?.isSuccessful == true && body != null && body.status == "success") Resource.success(body)
                else Resource.error(message = kotlin.run { this?.body()?.message ?: this?.raw()?.message })
            }
        }

    suspend fun resendOTPFormVerification(resendRequestModel: EditionResendRequestModel): Resource<EditionResendResponseModel> = withContext(Dispatchers.IO) {
        resendRequestModel.resendCount = resendCount
        val referrer = EditionDialogHelper.verificationListener?.getReferrer()?:""
        services.resendOtp(referrer,"YOUR_API_KEY","YOUR_CLIENT_ID", resendAPIURL, resendRequestModel).run {
            val body = this?.body()
            // Keep the count the server returns for the next resend request
            if (body?.resendCount != null) resendCount = body.resendCount.toInt()
            // The count is updated before this check, so a failed response that carries a count
            // still changes the next request.
            if (this?.raw()?.isSuccessful == true && body != null && body.status == "success") Resource.success(body)
            else Resource.error(message = kotlin.run { this?.body()?.message ?: this?.raw()?.message })
        }
    }
}
