package com.library.zomato.ordering.dine.tableReview.data

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.commons.snippets.actionBarStrip.ZActionBarStripData
import com.library.zomato.ordering.dine.tableReview.domain.DineTableReviewActionRequest
import com.library.zomato.ordering.dine.tableReview.domain.DineTableReviewEvent
import com.library.zomato.ordering.dine.tableReview.domain.DineTableReviewMapper
import com.library.zomato.ordering.dine.tableReview.domain.DineTableReviewPageFetcher
import com.library.zomato.ordering.dine.tableReview.domain.DineTableReviewViewModel
import com.library.zomato.ordering.dine.tableReview.domain.DineTableReviewViewState
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewInitModel
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Holds the table review page state. Every change copies the current model and posts it, so the
 * view model may call in from any thread.
 */
class DineTableReviewRepoImpl(
    private val initModel: DineTableReviewInitModel?,
    private val fetcher: DineTableReviewPageFetcher,
    private val mapper: DineTableReviewMapper
) : DineTableReviewViewModel {

    override val pageModel = MutableLiveData<DineTableReviewPageModel>()

    private var currentModel = DineTableReviewPageModel()

    // Deeplink params with a null value are left out of the request.
    override val deeplinkQueryMap: Map<String, String>
        get() = HashMap<String, String>().apply {
            initModel?.queryMap?.forEach { (key, value) -> value?.let { put(key, it) } }
        }

    @Synchronized
    private fun update(model: DineTableReviewPageModel) {
        currentModel = model
        pageModel.postValue(model)
    }

    @Synchronized
    override fun handleActionRequest(request: DineTableReviewActionRequest) {
        when (request) {
            is DineTableReviewActionRequest.TabSelected -> update(currentModel.copy(selectedTabPos = request.position))
            is DineTableReviewActionRequest.SubOrderToggle -> {
                val tabs = currentModel.tabDataList ?: return
                val selectedTab = tabs.getOrNull(currentModel.selectedTabPos) ?: return
                // The header's rows are removed or inserted in the selected tab's list only.
                val items = ArrayList<UniversalRvData>(selectedTab.items)
                DineUtils.applyListPayloads(mapper.buildSubOrderUpdates(request, currentModel).toMutableList(), items)
                val newTabs = tabs.toMutableList()
                newTabs[currentModel.selectedTabPos] = selectedTab.copy(items = items)
                update(currentModel.copy(tabDataList = newTabs))
            }
            is DineTableReviewActionRequest.UpdateFloatingBarData -> {
                val actionBar = currentModel.actionBarData ?: return
                val items = actionBar.items?.toMutableList() ?: return
                if (request.index !in items.indices) return
                // The strip item at index shows the new state.
                items[request.index] = ZActionBarStripData.toSnippetData(request.stateData)
                update(currentModel.copy(actionBarData = actionBar.copy(items = items)))
            }
            // GUESS: nothing in the page model is dismissed; the tabs stay until new ones load.
            DineTableReviewActionRequest.Dismiss -> Unit
        }
    }

    @Synchronized
    override fun handleActionResult(state: DineTableReviewViewState) {
        when (state) {
            is DineTableReviewViewState.TabsLoaded -> update(
                currentModel.copy(tabDataList = state.curatedTabList, actionBarData = state.actionBar)
            )
        }
    }

    /**
     * The page model has no error state, so an Idle error keeps the page as it is and does not
     * retry on its own.
     */
    override fun handleActionError(event: DineTableReviewEvent, errorAction: () -> Unit) {
        when (event) {
            DineTableReviewEvent.Idle -> Unit
        }
    }
}
