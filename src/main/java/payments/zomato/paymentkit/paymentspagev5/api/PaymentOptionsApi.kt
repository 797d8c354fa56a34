/*
 * Retrofit service for the payment options page: it loads payment methods, verifies and saves a
 * VPA, removes a card, wallet or user VPA, lists all wallets and sets a payment preference
 * override. Every call is a POST with a prebuilt body and suspends until done. Each returns
 * Response, so a non-2xx status arrives as a result rather than an exception, and the body may be
 * null.
 */
package payments.zomato.paymentkit.paymentspagev5.api

import okhttp3.RequestBody
import payments.zomato.network.ApiResponse2
import payments.zomato.paymentkit.cards.response.CardResponse
import payments.zomato.paymentkit.models.GSONGenericResponseObject
import payments.zomato.paymentkit.models.GsonGenericRemoveWalletResponse
import payments.zomato.paymentkit.paymentspagev5.data.GetAllWalletsResponseWrapper
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsPageResponseWrapper
import payments.zomato.paymentkit.upicollect.dto.response.AddVpaResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface PaymentOptionsApi {

    /**
     * The only call here that sends extra headers, passed per request as a map.
     */
    @POST("get_payment_methods_v5")
    suspend fun fetchPaymentMethods(@Body body: RequestBody, @HeaderMap headers: Map<String, String>): Response<PaymentOptionsPageResponseWrapper?>

    @POST("verify_and_save_vpa")
    suspend fun verifyAndSaveVpa(@Body body: RequestBody): Response<AddVpaResponse.ResponseContainer?>

    @POST("remove_card")
    suspend fun removeCard(@Body body: RequestBody): Response<ApiResponse2<CardResponse?>?>

    @POST("remove_wallet")
    suspend fun removeWallet(@Body body: RequestBody): Response<GsonGenericRemoveWalletResponse.GsonGenericRemoveWalletResponseContainer?>

    @POST("get_all_wallets")
    suspend fun getAllWallets(@Body body: RequestBody): Response<GetAllWalletsResponseWrapper?>

    @POST("remove_user_vpa")
    suspend fun removeUserVpa(@Body body: RequestBody): Response<GSONGenericResponseObject.GsonGenericResponseContainer?>

    /**
     * Uses the same generic response container as removeUserVpa.
     */
    @POST("payment_pref_override")
    suspend fun setPaymentPrefOverride(@Body body: RequestBody): Response<GSONGenericResponseObject.GsonGenericResponseContainer?>
}
