/*
 * Implements the fetcher by passing each call to the Retrofit service. URLs, headers and query or
 * body params come from ZWalletUtil, so callers pass only form fields or the poll target.
 */
package payments.zomato.wallet.userdetails.domainComponents

import payments.zomato.wallet.userdetails.data.ZWalletUserDetailsSubmitResponseContainer
import payments.zomato.wallet.commons.utils.ZWalletUtil
import payments.zomato.wallet.userdetails.data.ZWalletPollingResponseContainer
import payments.zomato.wallet.userdetails.data.ZWalletUserDetailsResponseContainer

import retrofit2.Response

class WalletUserDetailsFetcherImpl(private val service: WalletUserDetailsService) : WalletUserDetailsFetcher {
    override suspend fun fetchDetails(): Response<ZWalletUserDetailsResponseContainer> {
        // Calls the signup form URL with recharge params built from a null base map, plus the
        // payment headers.
        return service.fetchDetails(ZWalletUtil.signupFormUrl, ZWalletUtil.addRechargeParams(null),
                ZWalletUtil.getPaymentHeaders())
    }

    override suspend fun submitDetails(params: Map<String, String?>): Response<ZWalletUserDetailsSubmitResponseContainer> {
        // Form fields become a JSON body, which goes first to match the service's parameter order.
        return service.submitDetails(ZWalletUtil.buildJsonParams(params),
                ZWalletUtil.addMoneyUrl, ZWalletUtil.getPaymentHeaders())
    }

    override suspend fun fetchPollStatus(url: String,
                                         params: Map<String, String>): ZWalletPollingResponseContainer {
        // The poll call sends no payment headers, only the URL and the JSON body.
        return service.pollStatus(url, ZWalletUtil.buildJsonParams(params))
    }
}
