package com.library.zomato.ordering.dine.tableReview.domain

import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewPageData
import com.zomato.commons.polling.LifecycleAwarePoller

class DineTableReviewPollingCallback(val viewModel: DineTableReviewViewModelImpl) :
    LifecycleAwarePoller.PollListener<DineTableReviewPageData> {
    /**
     * A successful poll needs no action in this listener.
     */
    override fun onPollSuccess(data: DineTableReviewPageData) {}
    /**
     * Every poll failure drops the poller and restarts polling; no retry limit is applied in this
     * listener.
     */
    override fun onPollFailure(error: Exception) {
        viewModel.poller = null
        viewModel.restartPolling()
    }
}
