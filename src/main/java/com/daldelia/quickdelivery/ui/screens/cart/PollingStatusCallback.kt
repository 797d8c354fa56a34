/*
 * Lets a PollingDataHandler poll order status through the cart view model: each fetch asks the
 * view model for the status, each response is checked for a terminal state, and the final
 * response, possibly null, goes to handleOrderStatus.
 */
package com.daldelia.quickdelivery.ui.screens.cart

import com.calvizo.calvizoCommonsKit.utils.util.PollingDataHandler
import com.daldelia.quickdelivery.ui.base.payments.models.OrderStatusResponse

internal class PollingStatusCallback(val viewModel: CartViewModel) : PollingDataHandler<OrderStatusResponse> {
    override fun isComplete(data: OrderStatusResponse): Boolean {
        return viewModel.isTerminalStateReached(data.status)
    }

    override suspend fun fetchData(next: Long): OrderStatusResponse? {
        return viewModel.getOrderStatus(next)
    }

    override fun getFetchDelay(data: OrderStatusResponse): Long {
        // The response's own timestamp is returned as the fetch delay.
        return data.timestamp
    }

    override fun getPollDelay(data: OrderStatusResponse): Long {
        // refreshInterval is multiplied by 1000; a null interval counts as 1, giving 1000, and an
        // interval of 5 gives 5000.
        return (data.refreshInterval ?: 1L) * 1000
    }

    override fun onComplete(data: OrderStatusResponse?) {
        viewModel.handleOrderStatus(data?.status)
    }
}
