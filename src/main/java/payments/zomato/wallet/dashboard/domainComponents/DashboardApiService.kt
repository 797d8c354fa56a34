/*
 * Retrofit interface for the dashboard's two suspend POST calls, each sending a Gson JsonObject
 * body and a header map to a URL given per call through @Url.
 */
package payments.zomato.wallet.dashboard.domainComponents

import com.google.gson.JsonObject
import payments.zomato.wallet.dashboard.data.ZWalletDashboardResponseContainer
import payments.zomato.wallet.userdetails.data.ZWalletUserDetailsSubmitResponseContainer
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface DashboardApiService {
    /**
     * Because the return type is Response, HTTP error codes come back as a Response for the caller
     * to check; only network or parsing failures throw.
     */
    @POST
    suspend fun fetchDashboard(
        @Body jsonObject: JsonObject,
        @Url url: String,
        @HeaderMap headerMap: Map<String, String?>
    ): Response<ZWalletDashboardResponseContainer>

    @POST
    suspend fun submitUserDetails(
        @Body jsonObject: JsonObject,
        @Url url: String,
        @HeaderMap headerMap: Map<String, String?>
    ): Response<ZWalletUserDetailsSubmitResponseContainer>
}
