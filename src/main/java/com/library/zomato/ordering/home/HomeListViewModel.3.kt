package com.library.zomato.ordering.home

import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.library.zomato.ordering.api.AddressAndBookmarkManager
import com.library.zomato.ordering.home.prefetch.HomeListPrefetchHelper
import com.library.zomato.ordering.home.repo.SnippetInteractionRepo
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.filterv14.viewmodels.BaseFilterViewModel
import com.library.zomato.ordering.searchv14.source.curators.SearchSnippetCurator
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.ApiCallHelper
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.interfaces.CacheKeyProvider
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.data.ZTvSwitchDataWithEndText
import com.zomato.ui.lib.data.action.OpenTabActionData
import com.zomato.ui.lib.data.interfaces.AdapterAware
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabIndexAware
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Locale

open class HomeListViewModel :
    BaseFilterViewModel,
    BaseSnippetInteractionProvider,
    BookmarkStateListener,
    HomeListPrefetchHelper.PrefetchParamsProvider,
    TabSnippetInteraction {
    //region basic
    private val repository: SnippetInteractionRepo
    val interactionHome: BookmarkUpdateListener?
    private val snippetInteractionProvider: BaseSnippetInteractionProvider
    private var requestType: RequestType
    private val muteVideosLD: MutableLiveData<Boolean>
    private val tabsDataLD: SingleEventLiveData<BaseTabSnippet>
    private val bookmarkUploadCallbackHandler: BookmarkUploadCallbackHandler
    private val universalListUpdateEvent: MutableLiveData<AdapterAware>

    override fun onAppliedPillClicked(data: FilterObject.FilterItem) {
        val clickAction = data.clickAction
        // Every pill except the time-slot selector is unapplied before the base class removes it.
        // The time-slot pill stays applied and runs its API call instead.
        if (clickAction?.actionType != "open_time_slot_selector") {
            data.applied = false
            super.onAppliedPillClicked(data)
            return
        }
        interactionHome?.executeApiCall(clickAction?.actionData as? ApiCallActionData?)
        UIKitDataTrackerProviderImpl.trackAll(data, "tap", null, null, null)
    }

    override fun onCleared() {
        super.onCleared()
        // The listener is removed so the manager stops holding this cleared model.
        AddressAndBookmarkManager.removeListener(bookmarkUploadCallbackHandler)
        snippetInteractionProvider.onProviderCleared()
        repository.clear()
    }

    override fun onFilterAdded(appliedKeys: Set<String>) {
        repository.addFilters(appliedKeys)
        super.onFilterAdded(appliedKeys)
    }

    override fun onFilterDialogClearAllClicked(list: List<FilterObject.FilterItem>?) {
        clearAllFilters(list)
        repository.clearFilters()
        // The reload type follows the current filter info. It uses FILTERS only when data below
        // the filter rail should be reloaded.
        getInitialData(
            if (currentFilterInfo?.reloadDataBelowFilterRail == true) {
                RequestType.FILTERS
            } else {
                RequestType.NORMAL
            },
        )
    }

    override fun onFilterRemoved(removedKeys: Set<String>) {
        repository.removeFilters(removedKeys)
        super.onFilterRemoved(removedKeys)
    }

    override fun onImageTextType9V2Click(type: V2ImageTextSnippetDataType9?) {
        val apiCallData = type?.bottomButton?.clickAction?.actionData as? ApiCallActionData
        if (apiCallData != null && type != null) {
            // The loader flag is set and the snippet redrawn before the request starts, so the
            // loader shows while the call is in flight.
            type.showLoader = true
            interactionHome?.showSnippet(type)
            ApiCallHelper.callApi(
                apiCallData,
                ApiCallActionCallback(currentActionData = apiCallData, viewModel = this@HomeListViewModel, data = type),
            )
        } else {
            snippetInteractionProvider.onImageTextType9V2Click(type)
        }
    }

    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
        // This flag is only switched on after the info-rail animation ends.
        BookmarkStateCache.enabled = true
    }

    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
        interactionHome?.addRvData(data)
    }

    override fun onMaxQuantityAdded(type: V2ImageTextSnippetDataType69?) {
        SnippetClickHandlerDefaults.handleAction(
            this@HomeListViewModel,
            type?.stepperData?.limitConfigData?.clickAction,
        )
    }

    override fun onMuteButtonClicked(
        data: ZV2ResCardVideoData11?,
        mute: Boolean,
    ) {
        // The mute choice is saved for later videos. postValue lets this run off the main thread.
        VideoPreferences.setMuted(mute)
        muteVideosLD.postValue(mute)
    }

    override fun onPillClickListener(
        data: ActionItemData?,
        trackingDataProvider: FilterObject.FilterItem,
    ) {
        // Both branches end in the base handler, so the pill tap always reaches it.
        if (data?.actionType != "open_time_slot_selector") {
            SnippetClickHandlerDefaults.handleAction(this@HomeListViewModel, data)
        } else {
            interactionHome?.executeApiCall(data?.actionData as? ApiCallActionData?)
            UIKitDataTrackerProviderImpl.trackAll(trackingDataProvider, "tap", null, null, null)
        }
        super.onPillClickListener(data, trackingDataProvider)
    }

    override fun onPlaybackStateChanged(
        bgImage: ImageView,
        view: PlayerView,
        type: VideoSnippetDataType7?,
        player: ExoPlayer?,
        mediaSource: com.google.android.exoplayer2.source.y,
        playbackState: Int,
    ) {
        snippetInteractionProvider.onPlaybackStateChanged(bgImage, view, type, player, mediaSource, playbackState)
    }

    override fun onPositionSelected(
        selectedPosition: Int,
        previousPosition: Int,
        data: ZTvSwitchDataWithEndText,
    ) {
        // Switching tabs emits the new tab's rows along with the previous tab's row count, so the
        // adapter knows how many rows the outgoing tab held. For example, moving from a 4-item tab
        // to a 6-item tab emits the 6 items with offset 4. Nothing is emitted when the selected
        // tab or its list is null.
        data.tabs?.get(selectedPosition)?.let { currentTab ->
            currentTab.rvItemList?.let { items ->
                val offset = data.tabs?.get(previousPosition)?.rvItemList?.size ?: 0
                universalListUpdateEvent.setValue(AdapterUpdateDataProvider(items, data, offset))
            }
        }
    }

    fun onPullToRefresh() {
        // requestType is set before the fetch and is not reset afterwards. Later tab prefetches
        // therefore also pass PULL_TO_REFRESH.
        requestType = RequestType.PULL_TO_REFRESH
        resetPostBackParams()
        fetchSearchResults()
    }

    override fun onSuggestedPillClicked(data: FilterObject.FilterItem) {
        data.applied = true
        super.onSuggestedPillClicked(data)
    }

    // region tab snippets api call
    override fun onTabSnippetItemClicked(
        baseTabSnippetData: BaseTabSnippet,
        item: BaseTabSnippetItem?,
        tabIndex: Int?,
    ) {
        // Tabs that carry inline snippets are swapped in place and return early. Tabs without them
        // fall through to the prefetch path below.
        if (!item?.snippets.isNullOrEmpty()) {
            if (item?.clickAction?.actionType == "open_tab") {
                (baseTabSnippetData as? TabIndexAware)?.apply {
                    // Tapping the tab that is already shown returns without emitting, so the same
                    // rows are not rebuilt.
                    if (currentSnippetsTabIndex == tabIndex) return
                    currentSnippetsTabIndex = tabIndex
                }
                val list =
                    SearchSnippetCurator.buildSnippetList(item?.snippets)
                universalListUpdateEvent.setValue(
                    AdapterUpdateDataProvider(
                        list,
                        baseTabSnippetData,
                        0,
                    ),
                )
                return
            }
        }

        // The repository is told the tab and current state first, then query params and cache key
        // are set. This way a prefetch in the next block builds its request from the new tab.
        if (item?.id != null && item.clickAction?.actionData is OpenTabActionData) {
            repository.selectTab(baseTabSnippetData.id?.toString())
            repository.restoreState(interactionHome?.getCurrentState())
            setCustomQueryParams(
                HomeListPrefetchHelper.parsePostBody(item.clickAction?.actionData as? OpenTabActionData),
            )
            setCachingKey((item.clickAction?.actionData as? CacheKeyProvider)?.cacheKey)
            UIKitDataTrackerProviderImpl.trackAll(item, "tap", null, null, null)
            // A prefetched tab only updates params and tracking, and the list is not refreshed.
            if (!repository.isTabPrefetched(item.id, baseTabSnippetData.id?.toString())) {
                val tabId = item.id
                val tabsIds = tabsDataLD.value?.items
                val selectedIndex = tabsIds?.indexOfFirst { it.id.equals(tabId, ignoreCase = true) }
                // The loader is hidden only when the tab is first in the tab list. A tab that is
                // not found gives -1 and shows the loader. If the tab list has no value yet, the
                // loader is left as is.
                selectedIndex?.let { index ->
                    interactionHome?.setProgressVisible(index != 0)
                }
                repository.prefetchTab(
                    requestType,
                    item.id,
                    baseTabSnippetData.id?.toString(),
                )
                clearAppliedLocalTabFilters()
                resetPreviousSearchParams()
                interactionHome?.refreshList()
            }
        } else {
            SnippetClickHandlerDefaults.handleAction(this, item?.clickAction)
        }
    }

    override fun onTabSnippetItemUnSelected(
        baseTabSnippetData: BaseTabSnippet,
        item: BaseTabSnippetItem?,
    ) {
        if (item?.snippets.isNullOrEmpty().not()) {
            // The list is built only to count its rows. The emitted update carries no items, just
            // that count for the rows to drop.
            val size = SearchSnippetCurator
                .buildSnippetList(item?.snippets)
                .size
            universalListUpdateEvent.setValue(
                AdapterUpdateDataProvider(
                    null,
                    baseTabSnippetData,
                    size,
                ),
            )
        }
    }

    // endregion
    // endregion

    override fun onV2ImageTextSnippetType69StepperDecrease(data: V2ImageTextSnippetDataType69?) {
        // false marks this as a decrease. The work runs off the main thread.
        viewModelScope.launch(Dispatchers.Default) {
            handleV2ImageSnippet69StepperAction(data, false)
        }
    }

    fun modifyPostBodyInteractiveSnippetType1(
        btnActionData: ActionItemData,
        userPrediction: String?,
    ) {
        if (btnActionData.actionType == "api_call_on_tap") {
            (btnActionData.actionData as? ApiCallActionData)?.let { data ->
                data.postBody?.let {
                    try {
                        // postBody must parse as a JSON object. If it does not, the exception is
                        // logged and postBody keeps its old text, but the action still runs below.
                        val jsonObject = JSONObject(it)
                        val paramsObject = JSONObject()
                        userPrediction?.let { prediction ->
                            paramsObject.put(
                                "user_prediction",
                                prediction.uppercase(Locale.getDefault()),
                            )
                            // Any existing "params" key is replaced by an object holding only
                            // user_prediction. When userPrediction is null the body is still
                            // re-serialized, but without "params".
                            jsonObject.put("params", paramsObject)
                        }
                        data.postBody = jsonObject.toString()
                    } catch (e: Exception) {
                        CrashReporter.logException(e)
                    }
                }
            }
            SnippetClickHandlerDefaults.handleAction(
                baseSnippetInteractionProvider = this,
                ad = btnActionData,
                customApiCallActionListener =
                    object : ApiCallActionListener {
                        override fun onStarted() {}

                        override fun onFailure(
                            response: ApiCallActionResponse,
                            exception: okhttp3.z?,
                        ) {
                            interactionHome?.dismissDialog()
                        }

                        override fun onSuccess(response: ApiCallActionResponse) {
                            val apiResponse = response as? APICallMultiActionResponse
                            // Only the first secondary success action is read. Any others in the
                            // list are ignored.
                            val secondaryAction =
                                if (apiResponse != null && apiResponse.secondarySuccessActionList != null) {
                                    getItemAt(
                                        0,
                                        apiResponse.secondarySuccessActionList!!,
                                    ) as? ActionItemData
                                } else {
                                    null
                                }

                            // A null action or a type other than custom_alert and update_snippet
                            // clears the items.
                            if (secondaryAction?.actionType.equals(
                                    "custom_alert",
                                )
                            ) {
                                val alertActionData = secondaryAction?.actionData as? AlertData
                                val alertPopupData = alertDataToCustomAlertPopup(alertActionData)
                                interactionHome?.showCustomAlertPopup(alertPopupData)
                            } else if (secondaryAction?.actionType.equals(
                                    "update_snippet",
                                )
                            ) {
                                interactionHome?.onActionClick(secondaryAction!!)
                            } else {
                                interactionHome?.clearItems()
                            }
                        }
                    },
            )
        } else {
            SnippetClickHandlerDefaults.handleAction(this, btnActionData)
        }
    }
}
