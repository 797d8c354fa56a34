/*
 * Polls one order's gift-card order summary through the view model's repository and shares a retry
 * count through a Ref. Each response rewrites that count, which later fetches send. The response
 * also sets the next delay and whether polling goes on.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel

import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCardOrderSummaryApiData
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class GiftCardOrderSummaryPoller(
    val viewModel: PurchaseGiftVMImpl,
    val orderId: String?,
    val retryCountRef: Ref.ObjectRef<Int?>
) : LifecycleAwarePoller() {

    override suspend fun doWork(): Any? {
        return viewModel.repository.fetchOrderSummary(orderId, retryCountRef.element)
    }

    /**
     * The interval is read as seconds. For example, interval 5 gives 5000 ms, and a missing
     * interval or pollingData gives 0.
     */
    override fun nextIntervalDelayInMillis(response: Any?): Long {
        val orderSummaryApiData = response as GiftCardOrderSummaryApiData?
        return TimeUnit.SECONDS.toMillis(
            (orderSummaryApiData?.pollingData?.interval?.toLong()) ?: 0L
        )
    }

    override fun shouldContinuePolling(response: Any?): Boolean {
        val orderSummaryApiData = response as GiftCardOrderSummaryApiData?
        retryCountRef.element = orderSummaryApiData?.pollingData?.retryCount

        // Only an exact "success" status is published. Setting LiveData.value must happen on the
        // main thread.
        if (orderSummaryApiData?.status == "success")
            viewModel.orderSummaryLiveData.value =
                Resource.success(orderSummaryApiData)
        // A null retryCount counts as 0 and stops polling, while retryCount 2 keeps it going.
        return (orderSummaryApiData?.pollingData?.retryCount
            ?: 0) > 0
    }
}
