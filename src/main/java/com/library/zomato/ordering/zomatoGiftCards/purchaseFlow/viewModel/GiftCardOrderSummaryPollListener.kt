package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.viewModel

import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCardOrderSummaryApiData
import com.zomato.commons.polling.LifecycleAwarePoller

internal class GiftCardOrderSummaryPollListener : LifecycleAwarePoller.PollListener {
    override fun onPollResponse(response: Any?) {
        val orderSummaryApiData = response as GiftCardOrderSummaryApiData?
    }

    override fun onPollError(e: Exception?) {
    }
}
