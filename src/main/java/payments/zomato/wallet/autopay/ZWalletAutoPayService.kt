/*
 * Retrofit contract for the auto-pay fetch, with the body, URL and headers all supplied by each
 * call.
 */
package payments.zomato.wallet.autopay

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface ZWalletAutoPayService {
    @POST
    suspend fun fetchAutoPayData(
        @Body jsonParams: JsonObject,
        @Url url: String,
        @HeaderMap headers: Map<String, String?>
    ): Response<ZWalletAutoPayResponseContainer>
}
