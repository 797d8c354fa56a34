/*
 * Restarts polling when a poll fails, clearing the view model's poller first; successful polls are
 * ignored.
 */
package com.library.zomato.ordering.dine.tableReview.domain

import com.zomato.commons.polling.LifecycleAwarePoller

class DineTableReviewPollingCallback(val viewModel: DineTableReviewViewModelImpl) :
    LifecycleAwarePoller.Callback {
    override fun onSuccess(data: Any?) {}
    override fun onFailure(error: Exception?) {
        viewModel.poller = null
        viewModel.restartPolling()
    }
}
