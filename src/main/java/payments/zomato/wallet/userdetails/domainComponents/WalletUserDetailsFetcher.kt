/*
 * Covers the three wallet user details network calls: loading the form, submitting entered details
 * and fetching poll status. The first two return the raw Retrofit Response, while the poll returns
 * the parsed container directly.
 */
package payments.zomato.wallet.userdetails.domainComponents

import payments.zomato.wallet.userdetails.data.ZWalletUserDetailsSubmitResponseContainer
import payments.zomato.wallet.userdetails.data.ZWalletPollingResponseContainer
import payments.zomato.wallet.userdetails.data.ZWalletUserDetailsResponseContainer

import retrofit2.Response

interface WalletUserDetailsFetcher {
    suspend fun fetchDetails(): Response<ZWalletUserDetailsResponseContainer>
    suspend fun submitDetails(params: Map<String, String?>): Response<ZWalletUserDetailsSubmitResponseContainer>
    suspend fun fetchPollStatus(url: String,
                                params: Map<String, String>): ZWalletPollingResponseContainer
}
