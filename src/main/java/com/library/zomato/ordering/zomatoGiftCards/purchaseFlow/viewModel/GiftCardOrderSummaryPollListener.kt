/*
 * Receives results from a LifecycleAwarePoller and reads a success response as gift-card order
 * summary data.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel

import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCardOrderSummaryApiData
import com.zomato.commons.polling.LifecycleAwarePoller

internal class GiftCardOrderSummaryPollListener : LifecycleAwarePoller.Callback {
    override fun onSuccess(response: Any?) {
        // A null response casts to null, and a response of any other type throws
        // ClassCastException.
        val orderSummaryApiData = response as GiftCardOrderSummaryApiData?
    }

    override fun onFailure(e: Exception?) {
    }
}
