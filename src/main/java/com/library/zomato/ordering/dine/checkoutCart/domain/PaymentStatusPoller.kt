/*
 * Polls the transaction status using the fixed query params plus the latest retry count. It waits
 * the number of seconds the server returns between calls. Polling continues only while the status
 * is "pending" and the returned retry count is above zero.
 */
package com.library.zomato.ordering.dine.checkoutCart.domain

import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentStatusResponse
import com.zomato.commons.polling.LifecycleAwarePoller
import java.util.concurrent.TimeUnit

internal class PaymentStatusPoller(
    private val fetcher: CheckoutCartRepository,
    private val queryParams: HashMap<String, String>
) : LifecycleAwarePoller() {

    private var retryCount: Int? = null

    override suspend fun doWork(): Any? {
        // A fresh map is built on each call, so queryParams itself is never modified.
        val params = HashMap<String, String>()
        params.putAll(queryParams)
        // retry_count is omitted until shouldContinuePolling has stored a value from a response.
        retryCount?.let {
            params.put("retry_count", it.toString())
        }

        return this.fetcher.getTransactionStatus(params)
    }

    override fun nextIntervalDelayInMillis(result: Any?): Long {
        val resultRes = result as DineCartPaymentStatusResponse?
        return TimeUnit.SECONDS.toMillis(resultRes?.delay?.toLong() ?: 0L)
    }

    override fun shouldContinuePolling(result: Any?): Boolean {
        val resultRes = result as DineCartPaymentStatusResponse?
        retryCount = resultRes?.retryCount
        return resultRes?.status == "pending" && (resultRes.retryCount ?: 0) > 0
    }
}
