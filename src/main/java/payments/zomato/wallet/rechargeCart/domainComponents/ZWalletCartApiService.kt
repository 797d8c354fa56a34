/*
 * Declares the Retrofit endpoints the wallet cart calls: two POSTs that send a JSON body and one
 * GET that sends query parameters. Each call takes its full address through @Url and its headers
 * through @HeaderMap, and returns the raw Response so callers can check the status code and body
 * themselves.
 */
package payments.zomato.wallet.rechargeCart.domainComponents

import com.google.gson.JsonObject
import payments.zomato.wallet.rechargeCart.data.ZWalletCartPaymentStatusResponseWrapper
import payments.zomato.wallet.rechargeCart.data.ZWalletCartPlaceOrderResponse
import payments.zomato.wallet.rechargeCart.data.ZWalletPaymentResponseContainer
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ZWalletCartApiService {
    @POST
    suspend fun submitPayment(
        @Body data: JsonObject,
        @Url tabUrl: String,
        @HeaderMap headers: Map<String, String?>
    ): Response<ZWalletPaymentResponseContainer>

    @POST
    suspend fun placeOrder(
        @Body data: JsonObject,
        @Url url: String,
        @HeaderMap headers: Map<String, String?>
    ): Response<ZWalletCartPlaceOrderResponse>

    @GET
    suspend fun fetchPaymentStatus(
        @Url url: String,
        @QueryMap params: Map<String, String>,
        @HeaderMap headers: Map<String, String?>
    ): Response<ZWalletCartPaymentStatusResponseWrapper>
}
