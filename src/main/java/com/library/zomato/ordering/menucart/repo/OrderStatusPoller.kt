/*
 * Polls the cart API for an order's payment status and sends back the server's last retry count
 * each round. The response sets the delay before the next poll and decides whether polling
 * continues. Starting the poller clears the stored count.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.data.GetOrderStatusPayment
import com.library.zomato.ordering.menucart.CartApi
import com.zomato.commons.polling.LifecycleAwarePoller
import java.util.concurrent.TimeUnit

class OrderStatusPoller(orderID: String, private val sourceId: String?) : LifecycleAwarePoller() {
    companion object {
        val api = ZomatoNetworkHelper.createService(CartApi::class.java)
    }

    private val orderId: String = orderID
    var retryCount: Int? = null

    override suspend fun doWork(): GetOrderStatusPayment? {
        val response = api.fetchPaymentStatus(orderId, retryCount?.toString() , sourceId)
            ?.response
        // This count is sent with the next request; a null response clears it.
        retryCount = response?.retryCount
        return response
    }

    override fun nextIntervalDelayInMillis(entity: Any?): Long {
        val response = entity as GetOrderStatusPayment?
        return TimeUnit.MILLISECONDS.convert(response?.pollInterval?.toLong() ?: 0, TimeUnit.SECONDS)
    }

    override fun onPollerReStarted(entity: Any?) {
        val response = entity as GetOrderStatusPayment?
        super.onPollerReStarted(response)
        response?.pollInterval
        response?.retryCount
    }

    override fun onPollerStarted() {
        retryCount = null
    }

    override fun shouldContinuePolling(entity: Any?): Boolean {
        val response = entity as GetOrderStatusPayment?
        return (response?.retryCount ?: 0) > 0
    }

}
