/*
 * Turns error, request and result actions into new page models and publishes them through
 * LiveData. Each handler passes updatePageModel a lambda that copies currentModel and sets the
 * redraw flags for the parts it replaced. The lambdas run one at a time in queue order, so each
 * one reads the model left by the one before it. PaymentStatusMapper builds the header and the
 * list sections from the page data.
 */
package com.library.zomato.ordering.dine.paymentStatus.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.paymentStatus.domain.ActionError
import com.library.zomato.ordering.dine.paymentStatus.domain.ActionRequest
import com.library.zomato.ordering.dine.paymentStatus.domain.ActionResult
import com.library.zomato.ordering.dine.paymentStatus.domain.PaymentStatusMapper
import com.library.zomato.ordering.dine.paymentStatus.domain.PaymentStatusViewModel
import com.library.zomato.ordering.dine.paymentStatus.domain.ZDinePaymentStatusTopContainerData
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusInitModel
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean

class DinePaymentStatusRepoImpl(
    val initModel: DinePaymentStatusInitModel,
    val curator: PaymentStatusMapper,
    private var currentModel: DinePaymentStatusPageModel = DinePaymentStatusPageModel()
) : PaymentStatusViewModel {

    /**
     * postValue delivers to observers on the main thread. If several models are posted before the
     * main thread runs, observers may receive only the last one.
     */
    override val pageModel = MutableLiveData<DinePaymentStatusPageModel>()

    /**
     * The queue is thread-safe, so handlers may add actions from any thread. Only the thread
     * holding blockingQueueExecuting runs them.
     */
    private val blockingActionQueue =
        LinkedBlockingQueue<(() -> DinePaymentStatusPageModel)>()
    /**
     * This flag is true while one thread is draining the queue.
     */
    private val blockingQueueExecuting = AtomicBoolean(false)

    // Queued actions run one after another; a caller that finds the queue already running leaves its action to it
    private fun updatePageModel(action: () -> DinePaymentStatusPageModel) {
        blockingActionQueue.add(action)

        do {
            // getAndSet claims the drain in one atomic step. A second caller that finds the flag
            // already true returns at once, and the thread already draining runs its action.
            if (blockingQueueExecuting.getAndSet(true)) {
                return
            }

            while (!blockingActionQueue.isEmpty()) {
                // poll returns null only when the queue is empty. The lambdas never return null,
                // so a non-null result always becomes the current model before it is posted.
                blockingActionQueue.poll()?.invoke()?.let {
                    currentModel = it
                    pageModel.postValue(currentModel)
                }
            }

            blockingQueueExecuting.set(false)
        } while (!blockingActionQueue.isEmpty())
    }

    override fun getInitModelQueryMap(): Map<String, String>? = initModel.queryMap

    override fun handleActionError(error: ActionError) {
        updatePageModel {
            //To handle Error Actions
            when(error) {
                is ActionError.RetryActionError -> {
                    // A retry error wipes all page content and shows a retry overlay wired to the
                    // error's click handler. All six flags are set, so the view redraws every
                    // part.
                    currentModel.copy(
                        nitroOverlayData = DineUtils.createRetryOverlayData(error.retryClickHandler),
                        showRefreshLoader = false,
                        pageBgColor = ZColorData.create(colorRes = R.color.sushi_white, colorData = null),
                        pageHeaderData = null,
                        topContainerData = null,
                        rvItems = emptyList(),
                        bottomButtonData = null
                    ).apply {
                        updateOverlay = true
                        updatePageColor = true
                        updatePageHeader = true
                        updateTopContainerData = true
                        updateRvItems = true
                        updateBottomButton = true
                    }
                }
            }
        }
    }

    override fun handleActionRequest(request: ActionRequest) {
        updatePageModel {
            //To handle Request Actions
            when(request) {
                is ActionRequest.PageLoadRequest-> {
                    // A page load keeps the current overlay and content and turns on the refresh
                    // loader. It rebuilds only the header from the request's data, so only
                    // updatePageHeader is set and the other parts stay as drawn.
                    currentModel.copy(
                        showRefreshLoader = true,
                        pageHeaderData = curator.
                            createHeaderData(
                                pageData = request.pageData,
                                activeOrdersData = request.activeOrdersData
                            )
                    ).apply {
                        updatePageHeader = true
                    }
                }
                ActionRequest.NoOpRequest -> {
                    // A no-op request resets the page to a shimmer placeholder with a white
                    // background and no content.
                    currentModel.copy(
                        nitroOverlayData = DineUtils.createShimmerOverlayData(R.layout.shimmer_dine_payment_status),
                        showRefreshLoader = false,
                        pageBgColor = ZColorData.create(colorRes = R.color.sushi_white, colorData = null),
                        pageHeaderData = null,
                        topContainerData = null,
                        rvItems = emptyList(),
                        bottomButtonData = null
                    ).apply {
                        updateOverlay = true
                        updatePageColor = true
                        updatePageHeader = true
                        updateTopContainerData = true
                        updateRvItems = true
                        updateBottomButton = true
                    }
                }
            }
        }
    }

    override fun handleActionResult(result: ActionResult) {
        updatePageModel {
            //To handle Result Actions
            when(result) {
                is ActionResult.PageResult -> {
                    // A page result replaces the overlay with an empty one and fills every part
                    // from the result's page data.
                    currentModel.copy(
                        nitroOverlayData = DineUtils.createEmptyOverlayData(),
                        showRefreshLoader = false,
                        pageBgColor = ZColorData.create(colorRes = R.color.sushi_white,
                            colorData = result.pageData.pageBgColor),
                        pageHeaderData =  curator.createHeaderData(
                            pageData = result.pageData,
                            activeOrdersData = result.activeOrdersData),
                        topContainerData = result.pageData.dinePaymentHeader?.let { header ->
                            ZDinePaymentStatusTopContainerData(
                                ZTextData.create(25, header.title, colorRes = R.color.sushi_white),
                                ZTextData.create(27, header.subtitle, colorRes = R.color.sushi_white),
                                ZTextData.create(25, header.subtitle2, colorRes = R.color.sushi_white),
                                ZTextData.create(29, header.subtitle3, colorRes = R.color.sushi_white),
                                ZTextData.create(25, header.subtitle4, colorRes = R.color.sushi_white),
                                ZImageData.create(header.image)
                            )
                        },
                        rvItems = curator.createSections(result.pageData, currentModel).filterIsInstance<UniversalRvData>(),
                        bottomButtonData = result.pageData.dineActionButton?.apply {
                            // apply changes the button object taken from the page data itself. It
                            // gives the button a default background colour when none is set.
                            bgColor = bgColor ?: ColorData("white", "500")
                        }
                    ).apply {
                        updateOverlay = true
                        updatePageColor = true
                        updatePageHeader = true
                        updateTopContainerData = true
                        updateRvItems = true
                        updateBottomButton = true
                    }
                }
            }
        }
    }

}
