package payments.zomato.wallet.userdetails.domainComponents

import payments.zomato.wallet.userdetails.data.ZWalletPollingResponseContainer
import payments.zomato.wallet.userdetails.data.ZWalletUserDetailsResponseContainer

import retrofit2.Response

interface WalletUserDetailsFetcher {
    suspend fun fetchDetails(): Response<ZWalletUserDetailsResponseContainer>
    /**
     * The result is typed Any?, so callers must cast it before reading the submit response.
     */
    suspend fun submitDetails(params: LinkedHashMap<String, String?>): Any?
    suspend fun fetchPollStatus(url: String,
                                params: Map<String, String>): ZWalletPollingResponseContainer
}
