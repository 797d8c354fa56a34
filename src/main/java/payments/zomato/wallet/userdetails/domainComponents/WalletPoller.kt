/*
 * Runs a single wallet status fetch. doWork reads the poll endpoint and params from the container
 * it was built with, URL-decodes the path, prefixes the shared base URL and posts through the
 * fetcher. The view model creates a new instance for each poll and reads the returned container in
 * its callback. The delay logic turns the configured seconds into milliseconds.
 */
package payments.zomato.wallet.userdetails.domainComponents

import com.zomato.commons.helpers.Strings
import com.zomato.commons.helpers.orEmpty
import com.zomato.commons.polling.LifecycleAwarePoller

import payments.zomato.wallet.commons.utils.ZWalletUtil
import payments.zomato.wallet.userdetails.data.ZWalletPollingResponseContainer

internal class WalletPoller(
    private val fetcher: WalletUserDetailsFetcher,
    private val container: ZWalletPollingResponseContainer
) : LifecycleAwarePoller() {

    override suspend fun doWork(): Any? {
        // Without poll data config there is no endpoint to call, so the work result is null.
        val token = container.response?.pollDataConfig?.apiData

        return if (token == null) null
        else fetcher.fetchPollStatus(baseUrl + Strings.urlDecode(orEmpty(token.url)),
            mapOf("post_params" to (token.params ?: "")))
    }

    override fun nextIntervalDelayInMillis(data: Any?): Long {
        // Data is expected to be the container returned by doWork. A null container or delay falls
        // back to 7 seconds, and pollDelayInSeconds 3 gives 3000 ms.
        val delay = (data as ZWalletPollingResponseContainer?)?.response?.pollDataConfig?.pollDelayInSeconds ?: 7
        return 1000 * delay
    }

    override fun shouldContinuePolling(data: Any?): Boolean {
        // Each poller fetches once; the view model starts a new one when more polling is required
        return false
    }

    companion object {
        /**
         * Read once when the companion initializes, so every poller shares the same base URL.
         */
        val baseUrl = ZWalletUtil.baseUrl
    }
}
