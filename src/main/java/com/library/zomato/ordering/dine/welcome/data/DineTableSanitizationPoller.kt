/*
 * Repeatedly fetches the dine welcome page while a table is being sanitized. Each doWork result
 * goes to shouldContinuePolling, which hands it to the communicator and keeps polling only while
 * the response still carries sanitization page data. The wait between polls is always the fixed
 * pollDelay.
 */
package com.library.zomato.ordering.dine.welcome.data

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.dine.DineApiService
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeInitModel
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.polling.LifecycleAwarePoller

class DineTableSanitizationPoller(
    private val initModel: DineWelcomeInitModel,
    private val pollDelay: Long,
    private val communicator: Communicator
) : LifecycleAwarePoller() {
    private val dineService = ZomatoNetworkHelper.createService(DineApiService::class.java)

    override suspend fun doWork(): DineWelcomePageData? {
        // The Retrofit call runs synchronously, and an unsuccessful response gives a null body,
        // which makes shouldContinuePolling stop.
        return dineService.fetchWelcomePage(OrderUtils.toFormBuilder(initModel.queryMap).build()).execute().body()
    }

    override fun nextIntervalDelayInMillis(value: Any?): Long? {
        val data = value as DineWelcomePageData?
        return pollDelay
    }

    override fun shouldContinuePolling(value: Any?): Boolean {
        val data = value as DineWelcomePageData?
        communicator.handleNewWelcomePageData(data)
        return data?.sanitizationPageData != null
    }

    interface Communicator {
        fun handleNewWelcomePageData(data: DineWelcomePageData?)
    }
}
