/*
 * Implements PaymentRepository by forwarding each call to PaymentApiService, one service call per
 * method, with no state besides that service. The typed calls build request models positionally
 * from their arguments. The pay-info and payment calls instead serialize a JSONObject to an
 * application/json body.
 */
package payments.zomato.upibind.flows.manage.network

import android.net.Uri
import com.library.zomato.ordering.utils.QueryStringParser
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import payments.npci.data.request.CompletePaymentRequest
import payments.npci.data.request.CompletePaymentResponse
import payments.npci.data.request.VerifyPaymentRequest
import payments.npci.data.response.CredsResult
import payments.npci.data.response.MakePaymentResponse
import payments.npci.data.response.VerifyPaymentResponse
import payments.zomato.upibind.flows.manage.data.ConvertAmountResponse
import payments.zomato.upibind.flows.manage.data.OpenPayActionItem
import payments.zomato.upibind.flows.manage.data.ValidateVPAResponse
import payments.zomato.upibind.flows.manage.data.request.ValidateVPARequest
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.data.PayInfoPageResponseContainer
import payments.zomato.upibind.utils.UpiUtils
import retrofit2.Response

class PaymentRepositoryImpl(
    private val service: PaymentApiService
) : PaymentRepository {

    override suspend fun getConvertAmount(deviceId: String, amount: String?): Response<ConvertAmountResponse> {
        return service.getAmountData(deviceId, amount)
    }

    override suspend fun getPayInfoPageByUri(uri: Uri): Response<PayInfoPageResponseContainer> {
        // Each parsed query parameter becomes a field of the JSON body posted below.
        val queryParams = QueryStringParser.parseQueryString(uri.query)
        // The cast makes Kotlin pick the JSONObject(Map) constructor for the parsed result.
        val jsonObject = JSONObject(queryParams as Map<*, *>)
        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        // A URI request always goes to the fixed pay-info-page path; only getPayInfoPageForItem
        // can override it.
        return service.postPayInfoPage("/gw/upi/v1/pay-info-page", requestBody)
    }

    override suspend fun makePayment(path: String, requestBody: JSONObject): Response<MakePaymentResponse> {
        // The JSONObject is sent as its string form with the application/json media type.
        val rb = requestBody.toString().toRequestBody("application/json".toMediaTypeOrNull())
        return service.postToPath(path, rb)
    }

    override suspend fun validateVpa(
        mobileNumber: String,
        deviceId: String,
        vpa: String,
        vendorType: String
    ): Response<ValidateVPAResponse> {
        return service.validateVpa(
            ValidateVPARequest(
                mobileNumber,
                deviceId,
                vpa,
                vendorType
            )
        )
    }

    override suspend fun verifyPayment(
        deviceId: String,
        trackId: String?,
        retryCount: Int,
        flowType: String?
    ): Response<VerifyPaymentResponse> {
        // deviceId, trackId and flowType are all Strings passed by position, so this order must match
        // the constructor of VerifyPaymentRequest.
        return service.verifyPayment(VerifyPaymentRequest(deviceId, trackId, retryCount, flowType))
    }

    override suspend fun completePayment(
        deviceId: String,
        trackId: String?,
        flowType: String?,
        creds: CredsResult?
    ): Response<CompletePaymentResponse> {
        // CompletePaymentRequest takes creds before flowType, the reverse of this method's
        // parameter order.
        return service.completePayment(CompletePaymentRequest(deviceId, trackId, creds, flowType))
    }

    override suspend fun getPayInfoPageForItem(item: OpenPayActionItem): Response<PayInfoPageResponseContainer> {
        // A null postParams is parsed as an empty string instead of failing.
        val params = UpiUtils.parseUpiNetworkMap(item.postParams ?: "")
        // The copy lets amount be added without changing the map that the parser returned.
        val mutableParams = params.toMutableMap()
        // A non-null item amount replaces any amount key from postParams; a null one leaves that
        // key as parsed.
        item.amount?.let { mutableParams["amount"] = it }
        
        val jsonObject = JSONObject(mutableParams as Map<*, *>)
        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        
        // The item's own url, when present, replaces the default pay-info-page path.
        val url = item.url ?: "/gw/upi/v1/pay-info-page"
        return service.postPayInfoPage(url, requestBody)
    }
}
