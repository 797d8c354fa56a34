/*
 * Names the payment operations that screens call without building requests themselves.
 * PaymentRepositoryImpl turns each argument list into a request model or JSON body and forwards it
 * to PaymentApiService. Every result is a Retrofit Response, so callers must check isSuccessful
 * before reading body().
 */
package payments.zomato.upibind.flows.manage.network

import android.net.Uri
import org.json.JSONObject
import payments.npci.data.request.CompletePaymentResponse
import payments.npci.data.response.CredsResult
import payments.npci.data.response.MakePaymentResponse
import payments.npci.data.response.VerifyPaymentResponse
import payments.zomato.upibind.flows.manage.data.ConvertAmountResponse
import payments.zomato.upibind.flows.manage.data.OpenPayActionItem
import payments.zomato.upibind.flows.manage.data.ValidateVPAResponse
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.data.PayInfoPageResponseContainer
import retrofit2.Response

interface PaymentRepository {
    suspend fun getConvertAmount(deviceId: String, amount: String?): Response<ConvertAmountResponse>
    /**
     * The URI's query string becomes the JSON body.
     */
    suspend fun getPayInfoPageByUri(uri: Uri): Response<PayInfoPageResponseContainer>
    suspend fun getPayInfoPageForItem(item: OpenPayActionItem): Response<PayInfoPageResponseContainer>

    /**
     * path is used as the full request path, and requestBody is sent as its JSON string.
     */
    suspend fun makePayment(path: String, requestBody: JSONObject): Response<MakePaymentResponse>

    suspend fun validateVpa(
        mobileNumber: String,
        deviceId: String,
        vpa: String,
        vendorType: String
    ): Response<ValidateVPAResponse>

    suspend fun verifyPayment(
        deviceId: String,
        trackId: String?,
        retryCount: Int,
        flowType: String?
    ): Response<VerifyPaymentResponse>

    suspend fun completePayment(
        deviceId: String,
        trackId: String?,
        flowType: String?,
        creds: CredsResult?
    ): Response<CompletePaymentResponse>
}
