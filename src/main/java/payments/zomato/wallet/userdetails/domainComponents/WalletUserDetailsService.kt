/*
 * Retrofit interface for the wallet user details endpoints. Each method is a suspend call whose
 * target URL is given at run time rather than fixed in the annotation.
 */
package payments.zomato.wallet.userdetails.domainComponents

import com.google.gson.JsonObject

import payments.zomato.wallet.userdetails.data.ZWalletPollingResponseContainer
import payments.zomato.wallet.userdetails.data.ZWalletUserDetailsResponseContainer
import payments.zomato.wallet.userdetails.data.ZWalletUserDetailsSubmitResponseContainer

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface WalletUserDetailsService {
    @GET
    suspend fun fetchDetails(
        @Url url: String,
        @QueryMap params: Map<String, String>,
        @HeaderMap headers: Map<String, String?>
    ): Response<ZWalletUserDetailsResponseContainer>

    @POST
    suspend fun submitDetails(
        @Body params: JsonObject,
        @Url url: String,
        @HeaderMap headers: Map<String, String?>
    ): Response<ZWalletUserDetailsSubmitResponseContainer>

    /**
     * With encoded = true, the path is inserted as given, so slashes and already-encoded
     * characters in the poll URL are not escaped again. The body is parsed straight into the
     * container.
     */
    @POST("{url}")
    suspend fun pollStatus(
        @Path(value = "url", encoded = true) url: String,
        @Body params: JsonObject
    ): ZWalletPollingResponseContainer
}
