/*
 * Declares the payment-flow gateway calls that PaymentRepositoryImpl makes. Every method suspends
 * and returns Response<T>, so a non-2xx status reaches the caller as data instead of an exception.
 * In that case body() is null and the payload is in errorBody().
 */
package payments.zomato.upibind.flows.manage.network

import okhttp3.RequestBody
import payments.npci.data.request.CompletePaymentRequest
import payments.npci.data.request.CompletePaymentResponse
import payments.npci.data.request.VerifyPaymentRequest
import payments.npci.data.response.MakePaymentResponse
import payments.npci.data.response.VerifyPaymentResponse
import payments.zomato.upibind.flows.manage.data.ConvertAmountResponse
import payments.zomato.upibind.flows.manage.data.ValidateVPAResponse
import payments.zomato.upibind.flows.manage.data.request.ValidateVPARequest
import payments.zomato.upibind.flows.manage.fragments.pay_info_page.data.PayInfoPageResponseContainer
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PaymentApiService {

    /**
     * A null amount leaves the amount parameter out of the query.
     */
    @GET("/gw/upi/v1/amount-data")
    suspend fun getAmountData(
        @Query("device_id") deviceId: String,
        @Query("amount") amount: String?
    ): Response<ConvertAmountResponse>

    /**
     * The whole path comes from the caller and keeps its slashes because encoded = true; the body
     * is sent as built by the caller.
     */
    @POST("{path}")
    suspend fun postPayInfoPage(
        @Path("path", encoded = true) path: String,
        @Body payload: RequestBody
    ): Response<PayInfoPageResponseContainer>

    /**
     * Same raw-path pattern as postPayInfoPage, but the reply is parsed as MakePaymentResponse.
     */
    @POST("{path}")
    suspend fun postToPath(
        @Path("path", encoded = true) path: String,
        @Body payload: RequestBody
    ): Response<MakePaymentResponse>

    @POST("/gw/upi/v1/verify-payment")
    suspend fun verifyPayment(@Body st: VerifyPaymentRequest): Response<VerifyPaymentResponse>

    @POST("/gw/upi/v1/complete-payment")
    suspend fun completePayment(@Body st: CompletePaymentRequest): Response<CompletePaymentResponse>

    @POST("/gw/upi/v1/validate-vpa")
    suspend fun validateVpa(@Body request: ValidateVPARequest): Response<ValidateVPAResponse>
}
