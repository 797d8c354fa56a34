/*
 * Turns dine-history action requests, load results and errors into DineHistoryPageModel snapshots
 * and publishes them through LiveData. Each handler wraps the step that builds the next model from
 * currentPageModel in a lambda and passes it to updatePageModel, which queues these steps and
 * applies them one at a time on whichever calling thread claims the drain flag. A loaded page is
 * flattened into a list of UniversalRvData rows: timeline header, separators, suborder headers
 * with their expanded contents, bill items, text, enclosed bills and banners. Flags set on each
 * model mark which parts of the screen changed.
 */
package com.library.zomato.ordering.dine.history.orderDetails.data

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.commons.DineCheckoutBillItemType1Data
import com.library.zomato.ordering.dine.commons.DineCheckoutCartUserSuborders
import com.library.zomato.ordering.dine.commons.DineEnclosedBillsData
import com.library.zomato.ordering.dine.commons.DineGradientBannerSection
import com.library.zomato.ordering.dine.commons.DineSubOrderSection
import com.library.zomato.ordering.dine.commons.DineTextSection
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.ZDineCheckoutBillItemType1Data
import com.library.zomato.ordering.dine.commons.snippets.enclosedBillsView.ZDineEnclosedBillsData
import com.library.zomato.ordering.dine.commons.snippets.gradientBanner.ZDineGradientBannerData
import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.ZDineMenuSubOrderHeaderData
import com.library.zomato.ordering.dine.commons.snippets.timelineHeader.ZDineTimelineHeaderData
import com.library.zomato.ordering.dine.history.orderDetails.domain.DineHistoryCurator
import com.library.zomato.ordering.dine.history.orderDetails.domain.DineHistoryEvent
import com.library.zomato.ordering.dine.history.orderDetails.domain.DineHistoryRepo
import com.library.zomato.ordering.dine.history.orderDetails.domain.DineHistorySectionMapper
import com.library.zomato.ordering.dine.history.orderDetails.domain.HistoryActionRequest
import com.library.zomato.ordering.dine.history.orderDetails.domain.HistoryActionResult
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean

/**
 * currentPageModel starts as a model holding only a loading overlay and is replaced by the result
 * of every applied update, so each step builds on the one before it.
 */
class DineHistoryRepoImpl(
    private val initModel: DineHistoryInitModel,
    val curator: DineHistorySectionMapper,
    val payloadCurator: DineHistoryCurator,
    var currentPageModel: DineHistoryPageModel =
        DineHistoryPageModel(
            nitroOverlay = DineUtils.createLoadingOverlayData()
        )
) : DineHistoryRepo {

    /**
     * Receives each new model through postValue, so observers get it on the main thread; several
     * posts made before the main thread runs are merged and only the latest is delivered.
     */
    override val pageModel =
        MutableLiveData<DineHistoryPageModel>()
    val pageHeaderData = MutableLiveData<ZTextData>()

    /**
     * Unbounded FIFO of pending model builders, consumed only by updatePageModel.
     */
    private val blockingActionQueue =
        LinkedBlockingQueue<() -> DineHistoryPageModel>()
    /**
     * True while some thread is draining the queue; only the thread that flipped it from false to
     * true runs the queued builders.
     */
    private val blockingQueueExecuting =
        AtomicBoolean(false)

    override fun handleActionRequest(
        request: HistoryActionRequest
    ) {
        updatePageModel {
            with (request) {
                when (this) {
                    is HistoryActionRequest.LoadPageRequest,
                        -> {
                        // A load request discards the current model entirely, including its rows,
                        // and shows only the loader; both flags are set so the UI swaps the
                        // overlay and clears the list.
                        DineHistoryPageModel(nitroOverlay = DineUtils.createLoadingOverlayData()).apply {
                            updateNitroOverlay = true
                            updateRvItems = true
                        }
                    }
                    is HistoryActionRequest.ToggleSubOrder,
                        -> {
                        // Because this lambda runs at drain time, it reads currentPageModel as
                        // left by any earlier queued step, not as it was when the toggle arrived.
                        currentPageModel.updateRvPayloads(
                            payloadCurator.curate(
                                this,
                                currentPageModel
                            )
                        )
                    }
                }
            }
        }
    }

    override fun handleActionResult(
        result: HistoryActionResult
    ) {
        updatePageModel {
            with (result) {
                when (this) {
                    is HistoryActionResult.PageLoaded,
                        -> {
                        val resultPageData = pageData
                        // copy keeps every field of the current model that is not listed here.
                        currentPageModel.copy(
                            nitroOverlay = DineUtils.createEmptyOverlayData(),
                            navBarItems = with (resultPageData.navigationHeader) {
                                Pair(
                                    ZTextData.create(26, this?.pageTitle),
                                    this?.rightButtonList
                                )
                            },
                            rvItems = mutableListOf<UniversalRvData>().apply {
                                // The timeline header, when present, is always the first row.
                                resultPageData.orderHeader?.let { timelineHeader ->
                                    add(ZDineTimelineHeaderData.fromDineTimelineItem(timelineHeader, false))
                                }
                                // With null orderItems no rows follow the header, not even the
                                // separator; otherwise a separator leads the item rows.
                                resultPageData.orderItems?.let { items ->
                                    addAll(mutableListOf<UniversalRvData>().apply {
                                        add(DineUtils.createSeparatorItemData(false, false, curator.dividerColor))
                                        items.forEach {
                                            // Item types not matched below produce no rows.
                                            when (it) {
                                                is DineCheckoutCartUserSuborders -> {
                                                    // A null flag counts as collapsed, and only exactly
                                                    // 1 expands: isExpanded = 2 shows just the header
                                                    // and separator.
                                                    val isExpanded = it.isExpanded ?: 0
                                                    add(ZDineMenuSubOrderHeaderData.fromDineCheckoutSuborders(it))
                                                    if (isExpanded == 1) {
                                                        // Rows for each subsection are appended in list
                                                        // order; a null section list adds nothing.
                                                        addAll(it.subOrderSection?.let { subOrder ->
                                                            mutableListOf<UniversalRvData>().apply {
                                                                subOrder.forEach { suborderSubSection->
                                                                    addAll(
                                                                         curator.buildSubOrder(suborderSubSection)
                                                                    )
                                                                }
                                                            }
                                                        } ?: emptyList())
                                                        // Expanded order is suborder rows, then bill items,
                                                        // then invoice details; a missing part is skipped.
                                                        addAll(
                                                            it.billItems?.let { billItems ->
                                                                curator.buildCheckoutBillItems(
                                                                    billItems
                                                                )
                                                            } ?: emptyList())
                                                        addAll(it.invoiceDetails?.let { invoiceItems ->
                                                            curator.buildInvoiceDetails(
                                                                invoiceItems
                                                            )
                                                        } ?: emptyList())

                                                    }

                                                    // Every suborder group ends with a separator,
                                                    // expanded or not.
                                                    add(DineUtils.createSeparatorItemData(false, false, curator.dividerColor))
                                                }

                                                is DineSubOrderSection -> addAll(
                                                    curator.buildSubOrder(it)
                                                )
                                                is DineCheckoutBillItemType1Data -> add(
                                                    ZDineCheckoutBillItemType1Data.fromDineCheckoutBillItemType1(it)
                                                )
                                                is DineTextSection -> add(
                                                    ZTextViewItemRendererData(
                                                        ZTextViewItemData(ZTextData.create(35, it.title)),
                                                        spacingConfiguration = object : SpacingConfiguration {
                                                            // Text rows carry zero spacing on all four sides.
                                                            override val bottomSpacing: Int get() = 0
                                                            override val leftSpacing: Int get() = 0
                                                            override val rightSpacing: Int get() = 0
                                                            override val topSpacing: Int get() = 0
                                                        }
                                                    )
                                                )
                                                is DineEnclosedBillsData -> add(ZDineEnclosedBillsData.fromDineEnclosedBills(it))

                                                is DineGradientBannerSection -> add(ZDineGradientBannerData.fromNetworkData(it, true))
                                            }
                                        }
                                    })
                                }
                            }
                        ).apply {
                            // All three flags are set because the header, overlay and rows all
                            // change on a load.
                            updatePageHeader = true
                            updateNitroOverlay = true
                            updateRvItems = true
                        }
                    }
                }
            }
        }
    }

    override fun handleActionError(
        error: DineHistoryEvent
    ) {
        updatePageModel {
            with (error) {
                when (this) {
                    is DineHistoryEvent.ErrorWithRetry -> {
                        // The list is emptied and a retry overlay shown; other fields of the
                        // current model are kept.
                        currentPageModel.copy(
                            nitroOverlay = DineUtils.createRetryOverlayData {
                                // Tapping retry calls the handler carried by the error event
                                // itself.
                                retryClickHandler()
                            },
                            rvItems = emptyList()
                        ).apply {
                            updateNitroOverlay = true
                            updateRvItems = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs queued builders synchronously on the caller's thread, or returns at once if another
     * thread is already draining.
     */
    private fun updatePageModel(
        action: () -> DineHistoryPageModel
    ) {
        // Enqueue before claiming the flag so that an active drainer will find and run this step.
        blockingActionQueue.add(action)
        // getAndSet returns the previous value: true means another thread owns the drain and will
        // run this step, so return.
        if (blockingQueueExecuting.getAndSet(true)) {
            return
        }

        // The outer loop closes a race: a step added after the inner loop saw an empty queue but
        // before the flag was cleared would otherwise wait until the next update. Trace: A empties
        // the queue, B enqueues and sees the flag true and returns, A clears the flag, finds B's
        // step, reclaims the flag and runs it.
        do {
            while (blockingActionQueue.isNotEmpty()) {
                // With a single drainer the poll finds an element, and the safe call also skips a
                // builder that returns null.
                blockingActionQueue.poll()?.invoke()
                    ?.also {
                        // Assign before posting so the next queued builder reads this model.
                        currentPageModel = it
                        pageModel.postValue(currentPageModel)
                    }
            }
            blockingQueueExecuting.set(false)
        } while (blockingActionQueue.isNotEmpty() && !blockingQueueExecuting.getAndSet(true))
    }

    /**
     * Passes through the query map supplied at construction.
     */
    override val deeplinkQueryMap: Map<String, String>
        get() = initModel.queryMap
}
