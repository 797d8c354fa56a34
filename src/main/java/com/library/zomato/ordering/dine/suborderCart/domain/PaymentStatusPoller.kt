/*
 * Polls the transaction status through the repository. Each call sends the postback params plus
 * the retry count that the server returned last time.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentStatusResponse
import com.zomato.commons.polling.LifecycleAwarePoller
import java.util.HashMap
import java.util.concurrent.TimeUnit

class PaymentStatusPoller(
    val fetcher: SuborderCartRepository,
    val postbackParams: HashMap<String, String>,
) : LifecycleAwarePoller() {

    var retryCount: Int? = null

    /**
     * Builds a fresh map on each call, so postbackParams itself is never changed; retry_count is
     * left out while retryCount is still null, as on the first call.
     */
    override suspend fun doWork(): Any? =
        HashMap<String, String>()
            .apply {
                putAll(postbackParams)
                retryCount?.let { put("retry_count", it.toString()) }
            }.let { fetcher.getTransactionStatus(it) }

    /**
     * The delay arrives in seconds: a delay of 3 gives 3000 ms, and a missing delay gives 0.
     */
    override fun nextIntervalDelayInMillis(value: Any?): Long =
        TimeUnit.SECONDS.toMillis((value as DineCartPaymentStatusResponse?)?.delay?.toLong() ?: 0L)

    // Keeps polling while the status is pending and the server still allows retries
    override fun shouldContinuePolling(value: Any?): Boolean =
        (value as DineCartPaymentStatusResponse?)
            .let {
                // Saved here so the next doWork sends it. For example, status "pending" with
                // retryCount 0 stops polling.
                retryCount = it?.retryCount
                it?.status == "pending" && (it?.retryCount ?: 0) > 0
            }
}
