package payments.zomato.wallet.userdetails.domainComponents

import com.google.gson.k

import payments.zomato.wallet.userdetails.data.ZWalletPollingResponseContainer
import payments.zomato.wallet.userdetails.data.ZWalletUserDetailsResponseContainer
import payments.zomato.wallet.userdetails.data.ZWalletUserDetailsSubmitResponseContainer

import retrofit2.Response
import retrofit2.http.a
import retrofit2.http.f
import retrofit2.http.j
import retrofit2.http.o
import retrofit2.http.s
import retrofit2.http.u
import retrofit2.http.y

/**
 * Every call takes its target URL from a parameter, so this one interface serves whichever
 * endpoints ZWalletUtil supplies.
 */
interface WalletUserDetailsService {
    @f
    suspend fun fetchDetails(
        @y url: String,
        @u params: Map<String, String>,
        @j headers: Map<String, String>
    ): Response<ZWalletUserDetailsResponseContainer>

    @o
    suspend fun submitDetails(
        @a params: k,
        @y url: String,
        @j headers: Map<String, String>
    ): Response<ZWalletUserDetailsSubmitResponseContainer>

    /**
     * Unlike the other two calls, polling sends no headers and returns the container directly,
     * without the wrapper type.
     */
    @o("{url}")
    suspend fun pollStatus(
        @s(value = "url", encoded = true) url: String,
        @a params: k
    ): ZWalletPollingResponseContainer
}
