/*
 * Turns cart actions, errors and load results into new page models and publishes them through
 * pageModel. Each handler wraps its work in a lambda for updatePageModel, which runs queued
 * lambdas in order and swaps in each non-null result as currentPageModel. The builders work from
 * currentPageModel; oldHeaderExpandedMap carries expansion state from a selection change into the
 * next full rebuild.
 */
package com.library.zomato.ordering.dine.checkoutCart.data

import androidx.lifecycle.MutableLiveData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.checkoutCart.domain.CheckoutCartAction
import com.library.zomato.ordering.dine.checkoutCart.domain.CheckoutCartError
import com.library.zomato.ordering.dine.checkoutCart.domain.CheckoutCartItemsBuilder
import com.library.zomato.ordering.dine.checkoutCart.domain.CheckoutCartMapper
import com.library.zomato.ordering.dine.checkoutCart.domain.CheckoutCartState
import com.library.zomato.ordering.dine.checkoutCart.domain.DineCheckoutCartView
import com.library.zomato.ordering.dine.commons.snippets.gradientBanner.ZDineGradientBannerData

import java.util.HashMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean

class DineCheckoutCartRepoImpl(
        private val initModel: DineCheckoutCartInitModel,
        internal val curator: CheckoutCartMapper,
        internal val payloadCurator: CheckoutCartItemsBuilder,
        internal var currentPageModel: DineCheckoutCartPageModel = DineCheckoutCartPageModel(
            DineUtils.createLoadingOverlayData()
        )
) : DineCheckoutCartView {
    /**
     * postValue hands values to the main thread, and LiveData can drop values posted before that
     * runs, which is why unconsumed payloads are carried forward rather than replaced.
     */
    override val pageModel: MutableLiveData<DineCheckoutCartPageModel> = MutableLiveData()

    val pageHeaderData: MutableLiveData<ZDineGradientBannerData> = MutableLiveData()

    /**
     * Filled by SelectedIdsChanged, read by the next PageLoaded build, then cleared; 32 is only
     * the starting capacity.
     */
    internal val oldHeaderExpandedMap = HashMap<String, Boolean>(32)

    private val blockingActionQueue = LinkedBlockingQueue<() -> DineCheckoutCartPageModel?>()

    private val blockingQueueExecuting = AtomicBoolean(false)

    // Actions run one after another; a call made while the queue is being drained only enqueues its action.
    private fun updatePageModel(action: () -> DineCheckoutCartPageModel?) {
        blockingActionQueue.add(action)

        // getAndSet lets exactly one caller drain; any caller that finds the flag already true
        // returns, leaving its action to that drainer.
        if (blockingQueueExecuting.getAndSet(true)) {
            return
        }

        while (!blockingActionQueue.isEmpty()) {
            // Each action reads currentPageModel, so it sees the result of the action run just
            // before it.
            blockingActionQueue.poll()?.invoke()?.let {
                currentPageModel = it
                pageModel.postValue(currentPageModel)
            }
        }

        blockingQueueExecuting.set(false)

        // An action added after the loop ended but before the flag was cleared would otherwise
        // never run; re-entering with a no-op lambda drains it.
        if (!blockingActionQueue.isEmpty()) {
            updatePageModel { null }
        }
    }

    override val deeplinkQueryMap: Map<String, String?>?
        get() = initModel.queryMap

    /**
     * Both error kinds put up a retry overlay wired to the error's handler and empty the list,
     * flagging both for redraw.
     */
    override fun handleActionError(error: CheckoutCartError) {
        updatePageModel {
            when (error) {
                is CheckoutCartError.RetryOnlyError ->
                    currentPageModel.copy(
                        nitroOverlayData = DineUtils.createRetryOverlayData(error.retryClickHandler),
                        rvItems = emptyList()
                    ).apply {
                        updateNitroOverlay = true
                        updateRvItems = true
                    }
                is CheckoutCartError.MessageRetryError ->
                    currentPageModel.copy(
                        nitroOverlayData = DineUtils.createRetryOverlayData(error.retryClickHandler),
                        rvItems = emptyList()
                    ).apply {
                        updateNitroOverlay = true
                        updateRvItems = true
                    }
            }
        }
    }

    /**
     * List-change actions go through updateDataRvPayloads, whose copy resets the update flags, so
     * the change reaches the view only through the payloads.
     */
    override fun handleActionRequest(request: CheckoutCartAction) {
        updatePageModel {
            when (request) {
                is CheckoutCartAction.ItemQuantityChanged ->
                    currentPageModel.updateDataRvPayloads(payloadCurator.buildItemQuantityItems(request, currentPageModel))

                is CheckoutCartAction.RefreshCart ->
                    currentPageModel.updateDataRvPayloads(payloadCurator.buildRefreshItems(request, currentPageModel))

                is CheckoutCartAction.SubOrderHeaderChanged ->
                    currentPageModel.updateDataRvPayloads(payloadCurator.buildSubOrderHeaderItems(request, currentPageModel))

                is CheckoutCartAction.TipConfigChanged ->
                    currentPageModel.updateDataRvPayloads(payloadCurator.buildTipConfigItems(request, currentPageModel))

                is CheckoutCartAction.SelectedIdsChanged -> {
                    val result = payloadCurator.buildSelectedIdsItems(request, currentPageModel)
                    // Keeps the returned expansion states so the next full rebuild can restore
                    // them.
                    oldHeaderExpandedMap.putAll(result.second)
                    currentPageModel.updateDataRvPayloads(result.first)
                }

                is CheckoutCartAction.DismissTip -> DineCheckoutCartPageModel(
                    DineUtils.createLoadingOverlayData().apply {
                        sizeType = 5
                    }
                ).apply {
                    updateNitroOverlay = true
                    updateRvItems = true
                }
            }
        }
    }

    override fun handleActionResult(result: CheckoutCartState) {
        updatePageModel {
            when (result) {
                is CheckoutCartState.PageLoaded -> result.let {
                    // Builds header and items from the loaded data, keeping only UniversalRvData
                    // rows; rvPayloads carry over through copy.
                    val loaderModel = currentPageModel.copy(
                        nitroOverlayData = DineUtils.createEmptyOverlayData(),
                        pageHeaderData = curator.buildCartHeader(it.pageData),
                        rvItems = curator.buildCartItems(it.pageData, oldHeaderExpandedMap).filterIsInstance<UniversalRvData>()
                    ).apply {
                        updatePageHeader = true
                        updateNitroOverlay = true
                        updateRvItems = true
                    }
                    // Cleared so stale expansion states don't apply to a later load.
                    oldHeaderExpandedMap.clear()
                    loaderModel
                }
            }
        }
    }
}
