/*
 * Polls the ordering call-server endpoint in a lifecycle-aware loop. It builds each form body from
 * the communicator's request params and passes every response back to the communicator. The delay
 * comes from the poll config, or from the default seconds when the config gives none.
 */
package com.library.zomato.ordering.menucart.models

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.api.OrderingApi
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModel
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.android.zcommons.data.polling.PollDataConfig
import com.zomato.commons.polling.LifecycleAwarePoller

class CartPoller(
    val repo: MenuCartSharedModel,
    val communicator: CartPollCommunicator,
    val pollConfig: PollDataConfig,
    val defaultDelaySeconds: Long
) : LifecycleAwarePoller() {

    private val apiService = ZomatoNetworkHelper.createService(OrderingApi::class.java)

    override suspend fun doWork(): CallServerData? {
        return apiService.getCallServerAction(OrderUtils.toFormBuilder(communicator.getRequestParams()).build()).execute().body()
    }

    override fun nextIntervalDelayInMillis(data: Any?): Long {
        // Converts seconds to milliseconds: a null config delay with a default of 5 gives 5000 ms.
        return (pollConfig.pollDelayInSeconds ?: defaultDelaySeconds) * 1000
    }

    override fun shouldContinuePolling(data: Any?): Boolean {
        // A result that is not a CallServerData reaches the communicator as null.
        communicator.onDataReceived(data as? CallServerData)
        // This method never stops polling itself; every result is handed on first.
        return true
    }

    interface CartPollCommunicator {
        fun onDataReceived(response: CallServerData?)
        fun getRequestParams(): Map<String, String>
    }
}
