/*
 * Keeps the current dine timeline page state and publishes each new version through LiveData.
 * Request, result and error handlers each build a copy of currentPageModel inside updatePageModel,
 * which stores it before posting, so the next handler builds on the latest state. Flags set on
 * each copy mark what changed: normal loads touch the overlay, header and list items, while
 * load-more touches the request type and load-more status.
 */
package com.library.zomato.ordering.dine.history.timeline.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.history.timeline.domain.ErrorAction
import com.library.zomato.ordering.dine.history.timeline.domain.PageResult
import com.library.zomato.ordering.dine.history.timeline.domain.RequestAction
import com.library.zomato.ordering.dine.history.timeline.domain.TimelineMapper
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter.LoadMoreRequestState

class DineTimelineRepoImpl(
    private val initModel: DineTimelineInitModel,
    internal val curator: TimelineMapper,
    internal var currentPageModel: DineTimelinePageModel = DineTimelinePageModel(
        DineUtils.createLoadingOverlayData()
    )
) {

    private val mutablePageModel: MutableLiveData<DineTimelinePageModel> = MutableLiveData()
    private val mutablePageHeaderData: MutableLiveData<TextData> = MutableLiveData()

    val pageModel: LiveData<DineTimelinePageModel> = mutablePageModel
    val pageHeaderData: LiveData<TextData> = mutablePageHeaderData
    val deeplinkQueryMap: Map<String, String>
        get() = initModel.queryMap

    /**
     * The block runs and its result is stored before posting, so handlers reading currentPageModel
     * see the newest copy even if LiveData merges several pending posts into one.
     */
    private suspend fun updatePageModel(updateMethodBlock: suspend () -> DineTimelinePageModel) {
        currentPageModel = updateMethodBlock()
        mutablePageModel.postValue(currentPageModel)
    }

    suspend fun handleActionError(errorAction2: ErrorAction) {
        updatePageModel {
            when (errorAction2) {
                is ErrorAction.RetryError -> {
                    // A retry error swaps in a retry overlay and empties the list, so both the
                    // overlay and the list items are flagged as changed.
                    currentPageModel.copy(
                        overlayData = DineUtils.createRetryOverlayData(errorAction2.retryClickHandler),
                        items = emptyList()
                    ).apply {
                        updateNitroOverlayData = true
                        updateRvItems = true
                    }
                }
                is ErrorAction.LoadMoreError -> {
                    // A load-more error keeps the items already shown and flags only the request
                    // type and the ERROR load-more state.
                    currentPageModel.copy(
                        requestType = RequestType.LOAD_MORE,
                        hasMoreData = currentPageModel.hasMoreData,
                        loadMoreRequestState = LoadMoreRequestState.ERROR
                    ).apply {
                        updateRequestType = true
                        updateLoadMoreRequestStatus = true
                    }
                }
            }
        }
    }

    suspend fun handleActionRequest(request2: RequestAction) {
        updatePageModel {
            when (request2) {
                is RequestAction.PageRequest -> {
                    val requestType = request2.requestType
                    // For NORMAL, the overlay and item flags are true and the load-more flags
                    // false; any other type flips all four. The loading overlay is copied in
                    // either case but is flagged only for NORMAL.
                    val isNormal = (requestType == RequestType.NORMAL)

                    currentPageModel.copy(
                        overlayData = DineUtils.createLoadingOverlayData(),
                        hasMoreData = currentPageModel.hasMoreData,
                        loadMoreRequestState = LoadMoreRequestState.STARTED
                    ).apply {
                        updateNitroOverlayData = isNormal
                        updateRvItems = isNormal
                        updateRequestType = !isNormal
                        updateLoadMoreRequestStatus = !isNormal
                    }
                }
            }
        }
    }

    suspend fun handleActionResult(result: PageResult) {
        updatePageModel {
            when (result) {
                is PageResult.PageLoaded -> {
                    val ongoingRequestType = result.ongoingRequestType
                    val pageData = result.pageData
                    val isNormal = (ongoingRequestType == RequestType.NORMAL)

                    val items = curator.mapItems(pageData)
                    var overlayData = DineUtils.createEmptyOverlayData()

                    // If mapping yields no items, the overlay becomes a no-content one; otherwise
                    // it stays the empty overlay.
                    if (items.isEmpty()) {
                        overlayData = DineUtils.getNitroOverlayData(
                            isNoContent = true
                        )
                    }

                    // After any loaded page, requestType is set to LOAD_MORE and the load-more
                    // state to FINISHED, whichever request type was running.
                    currentPageModel.copy(
                        overlayData = overlayData,
                        pageHeaderData = curator.mapTitle(pageData),
                        items = items,
                        hasMoreData = pageData.hasMore,
                        requestType = RequestType.LOAD_MORE,
                        loadMoreRequestState = LoadMoreRequestState.FINISHED
                    ).apply {
                        updateNitroOverlayData = isNormal
                        updatePageHeader = isNormal
                        updateRvItems = isNormal
                        updateRequestType = !isNormal
                        updateLoadMoreRequestStatus = !isNormal
                    }
                }
            }
        }
    }

    /**
     * hasMoreData is numeric: only 1 counts as more, so 0 or 2 both return false.
     */
    fun hasMoreData(): Boolean = currentPageModel.hasMoreData == 1
}
