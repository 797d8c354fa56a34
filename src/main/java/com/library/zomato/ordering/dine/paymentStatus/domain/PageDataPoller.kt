/*
 * Polls payment status page data through a lifecycle-aware poller. Each cycle's work fetches with
 * the communicator's current query map. The delay and continue hooks both read the returned
 * result's poll config, and the continue hook also hands every result, null included, back to the
 * communicator.
 */
package com.library.zomato.ordering.dine.paymentStatus.domain

import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusPageData
import com.zomato.commons.polling.LifecycleAwarePoller

class PageDataPoller (
    private val fetcher: PageDataFetcher,
    private val communicator: PollerCommunicator
) : LifecycleAwarePoller() {

    override suspend fun doWork(): DinePaymentStatusPageData? {
        return fetcher.fetchPageData(communicator.getPollQueryMap())
    }

    /**
     * Converts seconds to milliseconds, so 5 gives 5000; a null result or missing config yields
     * null.
     */
    override fun nextIntervalDelayInMillis(value: Any?): Long? {
        val result = value as DinePaymentStatusPageData?
        return with(result) {
            this?.pollDataConfig?.pollDelayInSeconds?.times(1000)
        }
    }

    /**
     * Polling goes on only when pollRequired equals 1; a null result or missing config stops it.
     */
    override fun shouldContinuePolling(value: Any?): Boolean {
        val result = value as DinePaymentStatusPageData?
        communicator.onPollDataReceived(result)
        result?.let {
            return it.pollDataConfig?.pollRequired == 1
        }
        return false
    }

    interface PollerCommunicator {
        fun getPollQueryMap(): Map<String, String>
        fun onPollDataReceived(pageData: DinePaymentStatusPageData?)
    }
}
