package payments.zomato.upibind.flows.manage.network

import com.google.gson.JsonElement
import com.zomato.commons.network.GsonHelper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import payments.npci.data.request.VerifyPaymentRequest
import payments.zomato.upibind.flows.manage.data.request.DeregisterUpiRequest
import payments.zomato.upibind.flows.manage.data.request.RemoveBankAccountRequest
import payments.zomato.upibind.flows.manage.data.request.SetPrimaryAccountRequest
import payments.zomato.upibind.flows.manage.data.request.ValidateVPARequest
import retrofit2.Response

/**
 * The manage view model's calls that hand the raw JSON response to its type-keyed handler. Each
 * posts its request, as JSON, to the same endpoint as the typed call of ManageUpiService, through
 * postToUser, so the body comes back unparsed and a non-2xx status does not throw.
 */
class ManageUpiServiceHolder(@JvmField val service: ManageUpiService) {

    suspend fun verifyPayment(trackId: String?, retryCount: Int, flowType: String?, deviceId: String?): Response<JsonElement> =
        service.postToUser("/gw/upi/v1/verify-payment", toJsonBody(VerifyPaymentRequest(deviceId, trackId, retryCount, flowType)))

    suspend fun removeBankAccount(request: RemoveBankAccountRequest?): Response<JsonElement> =
        service.postToUser("/gw/upi/v1/remove-account", toJsonBody(request))

    suspend fun setPrimaryAccount(request: SetPrimaryAccountRequest?): Response<JsonElement> =
        service.postToUser("/gw/upi/v1/set-primary-account", toJsonBody(request))

    suspend fun deregisterUpi(request: DeregisterUpiRequest?): Response<JsonElement> =
        service.postToUser("/gw/upi/v1/deregister-account", toJsonBody(request))

    suspend fun validateVPA(request: ValidateVPARequest): Response<JsonElement> =
        service.postToUser("/gw/upi/v1/validate-vpa", toJsonBody(request))

    private fun toJsonBody(request: Any?): RequestBody =
        GsonHelper.getGson("upi_network").toJson(request).toRequestBody("application/json".toMediaTypeOrNull())
}
