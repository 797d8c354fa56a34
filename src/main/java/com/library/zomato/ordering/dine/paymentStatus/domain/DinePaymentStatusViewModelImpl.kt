package com.library.zomato.ordering.dine.paymentStatus.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusPageData
import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusPageModel
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Drives the payment status page: the repo turns requests, results and errors into page models,
 * and the page data is fetched by a poller that keeps going while the server asks for it
 * (poll_required == 1). A failed or empty fetch shows the retry overlay.
 */
class DinePaymentStatusViewModelImpl(
    private val fetcher: PageDataFetcher,
    private val mapper: PaymentStatusMapper,
    private val repo: PaymentStatusViewModel
) : ViewModel(), PaymentStatusView, PageDataPoller.PollerCommunicator {

    override val pageModel: LiveData<DinePaymentStatusPageModel> = repo.pageModel
    override val actionItemDataLD = SingleEventLiveData<ActionItemData>()
    override val activeOrdersLD = SingleEventLiveData<DinePaymentStatusOrdersState>()

    var poller: PageDataPoller? = null
    private var pageData: DinePaymentStatusPageData? = null
    private var activeOrders: DinePaymentStatusOrdersState? = null

    /**
     * false loads the page from scratch behind the shimmer; true reloads it keeping the content
     * shown, with the refresh loader. Either way the page is fetched (and polled) again.
     */
    override fun setLoading(isLoading: Boolean) {
        repo.handleActionRequest(
            if (isLoading) ActionRequest.PageLoadRequest(pageData, activeOrders) else ActionRequest.NoOpRequest
        )
        startPolling()
    }

    override fun onRetryClicked() {
        setLoading(false)
    }

    override fun handleAction(item: ActionItemData?) {
        item?.let { actionItemDataLD.value = it }
    }

    /**
     * Selects the active order at position and reloads the page for it.
     */
    override fun scrollToPosition(position: Int) {
        activeOrders?.let {
            it.selectedIndex = position
            activeOrdersLD.value = it
        }
        setLoading(true)
    }

    override fun getPollQueryMap(): Map<String, String> = repo.getInitModelQueryMap() ?: emptyMap()

    override fun onPollDataReceived(pageData: DinePaymentStatusPageData?) {
        if (pageData == null) {
            onPollingFailed()
            return
        }
        this.pageData = pageData
        repo.handleActionResult(ActionResult.PageResult(pageData, activeOrders))
    }

    fun onPollingFailed() {
        repo.handleActionError(ActionError.RetryActionError { onRetryClicked() })
    }

    private fun startPolling() {
        poller?.explicitStop()
        poller = PageDataPoller(fetcher, this).also {
            it.explicitStart(callback = PageDataPollerListener(this))
        }
    }

    override fun onCleared() {
        super.onCleared()
        poller?.explicitStop()
        poller = null
    }
}
