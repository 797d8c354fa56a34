/*
 * Supplies LifecycleAwarePoller with the fetch work, a constant intervalMillis delay, and a
 * continue check that forwards each page to a communicator.
 */
package com.library.zomato.ordering.dine.tableReview.domain

import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewPageData
import com.zomato.commons.polling.LifecycleAwarePoller

class DineTableReviewPoller(
    val intervalMillis: Long,
    val fetcher: DineTableReviewPageFetcher,
    val communicator: PollingCommunicator
) : LifecycleAwarePoller() {

    override suspend fun doWork(): DineTableReviewPageData {
        // The request parameters are read again on every run.
        return fetcher.getPageData(communicator.requestParams)
    }

    override fun nextIntervalDelayInMillis(data: Any?) = intervalMillis

    override fun shouldContinuePolling(data: Any?): Boolean {
        // Throws on null or non-page data; otherwise it forwards the page, and polling always
        // continues.
        val pageData = data as DineTableReviewPageData
        communicator.onPageDataFetched(pageData)
        return true
    }

    interface PollingCommunicator {
        val requestParams: Map<String, String>
        fun onPageDataFetched(pageData: DineTableReviewPageData)
    }
}
