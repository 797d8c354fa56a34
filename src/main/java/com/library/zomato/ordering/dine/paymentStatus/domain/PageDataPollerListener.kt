/*
 * Bridges poller callbacks to the view model: success is ignored, while a failure first clears the
 * view model's poller reference and then reports the failure.
 */
package com.library.zomato.ordering.dine.paymentStatus.domain

import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusPageData
import com.zomato.commons.polling.LifecycleAwarePoller

class PageDataPollerListener(val viewModel: DinePaymentStatusViewModelImpl) : LifecycleAwarePoller.Callback {
    override fun onSuccess(result: Any?) {
    }

    override fun onFailure(error: Exception?) {
        viewModel.poller = null
        viewModel.onPollingFailed()
    }
}
