/*
 * Drives the dine table review screen. refreshPage fetches page data on the IO dispatcher, the
 * mapper turns it into tabs and a floating bar, and the result goes to repo, whose pageModel the
 * view observes. Any blocker in a response becomes a one-shot alert or bottom sheet event, and
 * click handlers forward their actions as action item events for the view to run. When the page
 * asks for polling, results come back through onPageDataFetched, which re-renders only when
 * refreshRender is 1. lastPageData is shared by all of these: it supplies the postback params for
 * requests, the poll delay and the floating bar used for call-server updates.
 */
package com.library.zomato.ordering.dine.tableReview.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.ObserverRouter
import com.library.zomato.ordering.dine.commons.snippets.actionBarStrip.ZActionBarStripData
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.ZDineMenuSubOrderHeaderData
import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewPageData
import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewPageModel
import com.library.zomato.ordering.menucart.models.CallServerStates
import com.library.zomato.ordering.utils.SearchTextUtils
import com.library.zomato.ordering.utils.ChatSdkBridge
import com.zomato.android.zcommons.data.apiaction.ApiActionDataWithState
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.events.EventBus
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.BlockerData
import com.zomato.ui.lib.data.action.BlockerType
import com.zomato.ui.lib.data.action.ToastActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.HashMap
import kotlin.coroutines.CoroutineContext

class DineTableReviewViewModelImpl(
    private val fetcher: DineTableReviewPageFetcher,
    val repo: DineTableReviewViewModel,
    private val curator: DineTableReviewMapper,
    internal val onPaymentSuccess: () -> Unit,
) : ViewModel(),
    DineTableReviewView,
    CoroutineScope,
    DineTableReviewPoller.PollingCommunicator {

    /**
     * Coroutines started here run on Dispatchers.Default inside the context from
     * ChatSdkBridge.getViewModelScope(this), which is why every LiveData update in this class uses
     * postValue.
     */
    override val coroutineContext: CoroutineContext = ChatSdkBridge.getViewModelScope(this).coroutineContext + Dispatchers.Default
    private val actionDelayMs = 500L
    /**
     * Used when there is no page data or it has no pollDelay; restartPolling turns seconds into
     * milliseconds, so 120 becomes 120000 ms.
     */
    private val defaultPollIntervalSec: Long = 120

    /**
     * Null until the first fetch, so early requests send an empty postback_params and polling
     * falls back to the default interval.
     */
    private var lastPageData: DineTableReviewPageData? = null
    /**
     * Kept so refreshPage can refuse to start a second load while one is still active.
     */
    private var loadJob: Job? = null
    internal var poller: DineTableReviewPoller? = null

    override val pageModel: LiveData<DineTableReviewPageModel> = repo.pageModel

    override val stateHolder: MutableLiveData<Pair<ZTextData, ZTextData>> = MutableLiveData()

    // Private, so no JVM getters clash with the view contract's get...Events() functions below.
    private val alertActionEvents: SingleEventLiveData<AlertActionData?> = SingleEventLiveData()
    private val bottomSheetEvents: SingleEventLiveData<ZDineBottomSheetData?> = SingleEventLiveData()

    private val actionItemEvents: SingleEventLiveData<ActionItemData?> = SingleEventLiveData()
    private val imageTextSnippetEvents = SingleEventLiveData<Pair<Int, ZV2ImageTextSnippetDataType7>?>()

    override fun getAlertActionEvents() = alertActionEvents
    override fun getBottomSheetEvents() = bottomSheetEvents
    override fun getActionItemEvents() = actionItemEvents
    override fun getImageTextSnippetEvents() = imageTextSnippetEvents
    private val eventListener = ObserverRouter(this, 26)

    init {
        // Paired with the unsubscribe in onCleared so the listener does not outlive this view
        // model.
        EventBus.subscribe(SearchTextUtils, eventListener)
    }

    /**
     * Only ALERT and BOTTOM_SHEET blockers with a non-null payload emit an event; a null blocker
     * and any other type do nothing.
     */
    private fun handleBlocker(blockerData: BlockerData?) {
        blockerData ?: return
        when (blockerData.type) {
            BlockerType.ALERT -> {
                blockerData.alert?.let { alertActionEvents.postValue(it) }
            }

            BlockerType.BOTTOM_SHEET -> {
                blockerData.bottomSheet?.let {
                    bottomSheetEvents.postValue(ZDineBottomSheetData.fromBlockerData(it))
                }
            }
            else -> {}
        }
    }

    /**
     * The old poller is stopped first so two pollers never run at once. For example, a pollDelay
     * of 30 gives 30000 ms, which is passed both to the constructor and to explicitStart.
     */
    internal fun restartPolling() {
        poller?.explicitStop()
        val delaySec = lastPageData?.pollDelay ?: defaultPollIntervalSec
        val delayMillis = delaySec * 1000
        poller = DineTableReviewPoller(delayMillis, fetcher, this).apply {
            explicitStart(null, DineTableReviewPollingCallback(this@DineTableReviewViewModelImpl), delayMillis)
        }
    }

    /**
     * The index is sent to repo as a TabSelected request; nothing is removed here.
     */
    override fun removeItemAt(index: Int) {
        repo.handleActionRequest(DineTableReviewActionRequest.TabSelected(index))
    }

    override fun updateSubOrderHeader(subOrderHeader: ZDineMenuSubOrderHeaderData?, index: Int, isExpanded: Boolean) {
        subOrderHeader ?: return
        repo.handleActionRequest(DineTableReviewActionRequest.SubOrderToggle(subOrderHeader, index, isExpanded))
    }

    /**
     * Takes polled results. If refreshRender is not 1, only the blocker is handled and the data is
     * stored without a re-render. Otherwise tabs are rebuilt against the current page model. An
     * empty tab list exits without updating lastPageData.
     */
    override fun onPageDataFetched(pageData: DineTableReviewPageData) {
        pageData ?: return
        launch {
            handleBlocker(pageData.blockerData)
            if (pageData.refreshRender != 1) {
                lastPageData = pageData
                return@launch
            }

            val tabs =
                curator.buildTabs(pageData, repo.pageModel.value)
            val floatingBar = curator.buildFloatingBar(pageData)
            
            if (tabs.isEmpty()) return@launch

            // Dismiss goes out first, and TabsLoaded follows actionDelayMs (500 ms) later, so the
            // two updates reach repo in that order with a gap between them.
            repo.handleActionRequest(DineTableReviewActionRequest.Dismiss)
            delay(actionDelayMs)
            repo.handleActionResult(DineTableReviewViewState.TabsLoaded(tabs, floatingBar))
            lastPageData = pageData
        }
    }

    override fun onActionBarStripClicked(
        clickedIndex: Int,
        actionClickedItem: ActionItemData?,
        zActionBarStripData: ZActionBarStripData?,
    ) {
        val clickData = actionClickedItem ?: return
        val action = clickData.actionData ?: return

        // Actions that are not API actions are forwarded unchanged. API actions need a network
        // connection; without one, a toast action is sent instead.
        if (action !is ApiActionDataWithState) {
            actionItemEvents.postValue(clickData)
            return
        }

        if (!NetworkUtils.isNetworkConnected()) {
            actionItemEvents.postValue(ActionItemData("show_toast", ToastActionData(ResourceHelper.getString(R.string.no_internet_message))))
            return
        }

        // If the clicked item has a state under the action's successState key, the snippet is
        // switched to that state right away, before the API call is made.
        val currentItemData = zActionBarStripData?.networkItems?.let { getItemAt(clickedIndex, it) }
        val currentItemState = currentItemData?.states
        if (currentItemState != null) {
            currentItemState[action.successState ?: ""]?.let {
                imageTextSnippetEvents.postValue(Pair(clickedIndex, ZActionBarStripData.toSnippetData(it)))
            }
        }

        // The listener gets the item's states, the action and the clicked index, so the API result
        // can be applied to that same strip item.
        action.apiData?.completionListener = ApiActionCallback(currentItemState, action, this, clickedIndex)
        val postData = ActionItemData("api", action.apiData)
        actionItemEvents.postValue(postData)
    }

    override val requestParams: Map<String, String>
        get() = HashMap<String, String>().apply {
            putAll(repo.deeplinkQueryMap)
            put("postback_params", lastPageData?.postbackParams ?: "")
        }

    override fun showAlert(action: String?, data: AlertActionData?) {
        data ?: return
        // Only the two tap actions forward the button's click action; any other action string is
        // ignored.
        when (action) {
            "action_pos_button_tap" -> data.postivedialogActionItem?.clickActionItemData?.let { onActionItemClick(it) }
            "action_neg_button_tap" -> data.negativedialogActionItem?.clickActionItemData?.let { onActionItemClick(it) }
        }
    }

    override fun onActionItemClick(actionItemData: ActionItemData?) {
        actionItemData ?: return
        // An alert action whose data is not AlertActionData is dropped silently. Every other
        // action type is forwarded as is.
        if (actionItemData.actionType == "alert") {
            (actionItemData.actionData as? AlertActionData)?.let{ alertActionEvents.postValue(it) }
        } else {
            actionItemEvents.postValue(actionItemData)
        }
    }

    override fun refreshPage() {
        // Prevent multiple simultaneous fetch
        if (loadJob?.isActive == true) return
        
        // Any exception in this block, including the empty-list exception thrown below, goes to
        // LoadPageExceptionHandler, which offers a retry.
        loadJob = launch(LoadPageExceptionHandler(this)) {
            repo.handleActionRequest(DineTableReviewActionRequest.Dismiss)
            val map = requestParams.toMutableMap()

            // fetch data on IO thread
            val pageData = withContext(Dispatchers.IO) { 
                fetcher.getPageData(map) 
            }

            lastPageData = pageData

            handleBlocker(pageData.blockerData)

            val tabs = curator.buildTabs(pageData, repo.pageModel.value)
            val floatingBar = curator.buildFloatingBar(pageData)

            // An empty tab list is accepted only when the page came with a blocker; otherwise it
            // counts as a failed load.
            if (tabs.isEmpty() && pageData.blockerData == null) {
                throw Exception("Curated tab list is empty")
            }

            repo.handleActionResult(DineTableReviewViewState.TabsLoaded(tabs, floatingBar))
            stateHolder.postValue(Pair(
                ZTextData.create(
                    type = 21,
                    colorRes = R.color.sushi_grey_400,
                    text = pageData.pageTitle
                ),
                ZTextData.create(
                    type = 25,
                    text = pageData.pageSubtitle
                )
            ))

            // start polling if indicated
            if (pageData.pollingRequired == 1) restartPolling()
        }
    }

    /**
     * Reads lastPageData, so nothing happens before the first fetch. Every CALL_SERVER_ACTION item
     * that has a state for the new value gets an update request at its own index in the floating
     * bar.
     */
    override fun onCallServerStateChanged(callServerState: CallServerStates?) {
        callServerState ?: return
        launch {
            val floatingBar = lastPageData?.floatingBar ?: return@launch
            val floatingBarItems = floatingBar.items ?: return@launch
            for ((index, data) in floatingBarItems.withIndex()) {
                if (data?.type != "CALL_SERVER_ACTION") continue
                val stateData = data.states?.get(callServerState.value) ?: continue

                repo.handleActionRequest(DineTableReviewActionRequest.UpdateFloatingBarData(index, stateData))
            }
        }
    }

    /**
     * Stops polling as well as unsubscribing, so no fetch callbacks arrive after the view model is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        EventBus.unsubscribe(SearchTextUtils, eventListener)
        poller?.explicitStop()
    }
}
