package com.library.zomato.ordering.home

import android.content.Context
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.x
import androidx.lifecycle.z
import com.library.zomato.ordering.data.CustomAlertPopupData
import com.library.zomato.ordering.home.data.SnippetClickHandlerData
import com.library.zomato.ordering.home.prefetch.HomeListPrefetchHelper
import com.library.zomato.ordering.home.prefetch.PrefetchedResultModel
import com.library.zomato.ordering.home.repo.SnippetInteractionRepo
import com.library.zomato.ordering.orderscheduling.OrderSchedulingConstants
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.data.AccordionSnippetViewActionData
import com.library.zomato.ordering.searchv14.data.SearchBarTopData
import com.library.zomato.ordering.searchv14.data.SearchHeaderData
import com.library.zomato.ordering.searchv14.filterv14.SearchTrackingHelperData
import com.library.zomato.ordering.searchv14.filterv14.viewmodels.BaseFilterViewModel
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.utils.HorizontalListLoadMoreHelper
import com.library.zomato.ordering.utils.ViewModelUtils
import com.library.zomato.ordering.zStories.data.ZStoriesResponseData
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.snippets.DummyViewData
import com.zomato.ui.atomiclib.uitracking.PageTrackingDataProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.interfaces.UniversalListUpdate
import com.zomato.ui.lib.data.tab.SearchBarData
import com.zomato.ui.lib.data.tooltip.ToolTip
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.helper.StorySnippet
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.snippets.SnippetResponseData
import kotlinx.coroutines.channels.Channel

/**
 * Handles list fetching, bookmarks, expand and collapse state, and stories for a home sub tab;
 * click actions go to the given interaction provider.
 */
open class HomeListViewModel(
    private val repository: SnippetInteractionRepo,
    private val interactionHome: BookmarkUpdateListener? = null,
    private val snippetInteractionProvider: BaseSnippetInteractionProvider,
    private val isSubTabEligibleForGoldOnlyData: Boolean? = null,
) : BaseFilterViewModel(), BaseSnippetInteractionProvider, BookmarkStateListener,
    HomeListPrefetchHelper.PrefetchParamsProvider, TabSnippetInteraction {

    var clickedZStoryId: String? = null
    var lastGoldToggleState: Boolean? = null
    var pageTrackingDataProvider: PageTrackingDataProvider? = null
    var postBodyParams: String? = null
    var subTabPageType: String? = null
    val deepLinkEvent = z<Event<String>>()
    var requestType: RequestType? = null
    val horizontalListLoadMoreHelper = HorizontalListLoadMoreHelper()

    private val expandCollapseButtonSnippetMap: HashMap<String, SnippetResponseData> = hashMapOf()
    private var snippetIdPositionMap: HashMap<String, Int> = hashMapOf()

    val searchBarDataResource = z<Resource<SearchBarData>>()
    var enableAutoComplete: Boolean? = null
    val topHeaderSnippets: LiveData<SearchHeaderData> = z()
    val searchbarTopData: LiveData<SearchBarTopData> = z()
    val storySnippets: LiveData<List<StorySnippet>> = z()
    val muteVideosLD = z<Boolean>()
    var zStories: ArrayList<UniversalRvData>? = null
    private val accordionSnippetActionDataChannel: Channel<AccordionSnippetViewActionData> = Channel()
    val tabsDataLD = SingleEventLiveData<BaseTabSnippet>()
    private val bookmarkUploadCallbackHandler = BookmarkListenerAdapter(viewModelScope)
    val footerData = z<FooterSnippetType2Data>()
    val universalListUpdateEvent = z<UniversalListUpdate>()
    open val snippetListLiveData: LiveData<Resource<List<UniversalRvData>>> = z()
    val preFetchedResponseLiveData: LiveData<List<UniversalRvData>> = z()
    val zStoryDetailsNetworkResponseData = x<Resource<Pair<String, ZStoriesResponseData>>>()

    fun fetchSearchResults() {
        // A prefetched result is only used on tab refresh
        val prefetchedResult: PrefetchedResultModel? = if ((requestType == RequestType.TAB_REFRESH) && repository.getPrefetchedResult() != null) repository.getPrefetchedResult() else null

        val postBackParams = getPostBackParams()
        val postBackParamsV2 = getPostBackParamsV2()

        // Previous search params from a prefetched response take precedence; each one falls back
        // to the stored value when the prefetched field is null.
        val previousSearchParams: String? = prefetchedResult?.searchResponse?.previousSearchParams ?: getPreviousSearchParams()
        val previousSearchParamsV2: String? = prefetchedResult?.searchResponse?.previousSearchParamsV2 ?: getPreviousSearchParamsV2()

        val hasMore = getHasMore()

        // The post body comes from the prefetched result when one is being used, so the request
        // matches the response that was already fetched.
        val userLocation: HashMap<String, Any> = if (prefetchedResult != null) getPostBodyMapForPreFetchedResult(prefetchedResult) else getPostBodyMap()

        val postParams = null

        val startFrom = null

        var isGoldOnly = false

        // Gold-only data is requested only when the gold mode preference is on and this sub tab is
        // eligible; a null eligibility counts as not eligible.
        if (SharedPrefs.getBoolean(
                "gold_mode_status",
                false
            )
        ) {
            isGoldOnly = isSubTabEligibleForGoldOnlyData ?: false
        }

        // Records the gold-only flag this fetch sends, so it can be compared with the current
        // state later.
        lastGoldToggleState = isGoldOnly

        repository.fetchSearchResults(
            BaseSearchResultsRepo.SearchResultsAPIRequestData(
                startFrom, postBackParams, postBackParamsV2, previousSearchParams, previousSearchParamsV2,
                hasMore, userLocation, postParams, isGoldOnly, OrderSchedulingConstants.orderSchedulingParam, requestType,
                postBodyParams, subTabPageType, null,
                when (requestType) {
                    // A load-more request asks for the page index held in the latest search
                    // results, or 1 if there are none yet; every other request type starts again
                    // from page 1.
                    RequestType.LOAD_MORE -> repository.searchResults.value?.data?.page_index ?: 1L
                    else -> 1L
                }
            )
        )
    }

    /**
     * With null data the popup still gets the fixed dim amount of 0.9 and the cross button, and
     * every other field stays null.
     */
    fun alertDataToCustomAlertPopup(data: AlertData?): CustomAlertPopupData {
        val popupData = CustomAlertPopupData()
        popupData.title = data?.title
        popupData.subtitle = data?.subtitle1
        popupData.subtitle2 = data?.subtitle2
        popupData.actionButton = data?.neutralAction
        popupData.dimAmount = 0.9f
        popupData.shouldShowCrossButton = true
        popupData.overlayConfettiAnimation = data?.overlayAnimation
        popupData.imageTopData = data?.image
        popupData.trackingDataList = data?.trackingDataList
        return popupData
    }

    /**
     * Returns true only when toggle data is present. The repository's bookmark status is set from
     * the toggle's selected state after the helper has handled the click.
     */
    fun checkAndUpdateBookmarkState(bookmarkData: ToggleButtonData?, sourceId: String): Boolean {
        bookmarkData?.let {
            BookmarkHelper.onToggleClicked(bookmarkData, sourceId, this, bookmarkUploadCallbackHandler)
            repository.setBookmarkStatus(bookmarkData.id, bookmarkData.isSelected)
            return true
        }
        return false
    }

    fun extractRvDataFromResult(results: List<SnippetResponseData>?, tooltipList: List<ToolTip?>?): List<UniversalRvData> {
        val filterInfo = getCurrentFilterInfo()

        val finalList = SearchResultCurator.curateSnippets(results, filterInfo, true, injectBeforeSnippetExtraCuration = getExtraCurationLambda(), toolTipsToCurate = tooltipList)

        val dummyPositionList = mutableListOf<Int>()
        // find all indexes of dummy snippets
        finalList.forEachIndexed { index, rvData ->
            (rvData as? DummyViewData)?.let { dummy ->
                if (dummy.placeHolderType == "response_dummy_id_placeholder_type") {
                    // add id and position to map
                    dummy.id?.let {
                        // The stored index is the position in the curated list before any dummy is
                        // removed, so it runs ahead of the returned list by the number of earlier
                        // dummies.
                        snippetIdPositionMap[it] = index
                        dummyPositionList.add(index)
                    }
                }
            }
        }
        // remove dummy data from list, last index first so earlier indexes stay valid
        return finalList.toMutableList().apply {
            dummyPositionList.reversed().forEach { removeAt(it) }
        }
    }

    /**
     * By default no extra snippets are injected during curation.
     */
    open fun getExtraCurationLambda(): (SnippetResponseData) -> List<UniversalRvData>? {
        return ExtraCurationLambda@{ null }
    }

    override fun handleAccordionSnippetType3Tap(actionData: ZAccordionSnippetDataType3?) {
        AccordionSnippetViewActionData.emitOnChannel(actionData, ViewModelUtils.getViewModelScope(this), accordionSnippetActionDataChannel)
    }

    fun getAccordionSnippetActionDataChannel():
        Channel<AccordionSnippetViewActionData> = accordionSnippetActionDataChannel

    /**
     * Marks the snippet collapsed and returns the first collapsedCount items, or the whole list
     * when no count is set. For example, 5 items with a count of 2 gives items 0 and 1.
     */
    fun getCollapsedData(expandCollapseButtonSnippetId: String?): List<UniversalRvData>? {
        expandCollapseButtonSnippetId?.let {
            val snippetMap = expandCollapseButtonSnippetMap[it]
            val dataList = snippetMap?.snippetData as? SnippetItemListResponse
            dataList?.itemList?.let { list ->
                snippetMap?.layoutData?.isExpanded = false
                val endPosition = snippetMap?.layoutData?.collapsedCount ?: list.size
                return list.subList(0, endPosition)
            }
        }

        return null
    }

    /**
     * Returns only the items hidden while collapsed. For example, 5 items with a count of 2 gives
     * items 2 to 4. It returns null and leaves the expanded flag unchanged when there is no count
     * or nothing is hidden.
     */
    fun getExpandedData(expandCollapseButtonSnippetId: String?): List<UniversalRvData>? {
        expandCollapseButtonSnippetId?.let {
            val snippetMap = expandCollapseButtonSnippetMap[it]
            val dataList = snippetMap?.snippetData as? SnippetItemListResponse
            dataList?.itemList?.let { list ->
                if (snippetMap?.layoutData?.collapsedCount != null &&
                    snippetMap.layoutData?.collapsedCount!! < list.size
                ) {
                    snippetMap?.layoutData?.isExpanded = true
                    val startPosition = snippetMap?.layoutData?.collapsedCount ?: 0
                    return list.subList(startPosition, list.size)
                }
            }
        }

        return null
    }

    /**
     * A null or unknown id reads as collapsed.
     */
    fun isExpanded(expandCollapseSnippetId: String?): Boolean {
        expandCollapseSnippetId?.let {
            val snippetMap = expandCollapseButtonSnippetMap[it]
            return snippetMap?.layoutData?.isExpanded ?: false
        }
        return false
    }

    override fun getFilterKey() = getCurrentFilterListKet()

    override fun getFilterTrackingData(): SearchTrackingHelperData? = interactionHome?.getSearchTrackingHelperData()

    override fun getDefaultParams(): HashMap<String, Any>? = getExtraQueryParams()

    /**
     * When the filter reloads only the data below the filter rail, postback params are kept and
     * only hasMore is cleared; otherwise postback params are reset before fetching.
     */
    fun getDataWithAppliedFilters(type: RequestType) {
        requestType = type

        if (getCurrentFilterInfo()?.reloadDataBelowFilterRail == true) {
            updateHasMore(false)
        } else {
            resetPostBackParams()
        }

        fetchSearchResults()
    }

    fun getInitialData(type: RequestType) {
        requestType = type

        if (shouldRefreshBelowFilterFlowCheck(type)) {
            updateHasMore(false)
        } else {
            resetPostBackParams()
        }

        fetchSearchResults()
    }

    /**
     * Postback params are left as they are, so the fetch continues from the current page.
     */
    fun getLoadMoreData() {
        requestType = RequestType.LOAD_MORE
        fetchSearchResults()
    }

    fun getPreFetchedResultCurrentState(): Parcelable? {
        return repository.getSavedState()
    }

    override fun getAppliedCommonFilters(): Set<String>? {
        // On a tab refresh with prefetch on, the applied filters come from the map of the selected
        // tab id; the result is null when no tab id or entry exists.
        return if (repository.isPrefetchEnabled() && requestType == RequestType.TAB_REFRESH) {
            (repository.extraParams["0"] as String?)?.let { selectedTabId ->
                repository.getTabToIdsMap()?.get(selectedTabId)
            }
        } else {
            super.getAppliedCommonFilters()
        }
    }

    fun getZStoryDetails(
        clickedZStoryId: String?,
        clickedZStory: String?,
        zStoryDetailsCall: ApiCallActionData?
    ) {
        // A null story id stores nothing and makes no call.
        if (clickedZStoryId == null) {
            return
        }

        // The id is stored before the call, so a response can be matched to the story that was
        // tapped.
        this.clickedZStoryId = clickedZStoryId

        repository.submitApiCall(clickedZStoryId, clickedZStory, zStoryDetailsCall)
    }

    override fun handleClickActionEvent(
        item: ActionItemData?,
        data: SnippetClickHandlerData?,
        actionListener: ApiCallActionListener?,
        callback: ActionItemsCallback?,
        target: View?
    ) {
        // The target view is not passed on to the delegate.
        snippetInteractionProvider.handleClickActionEvent(item, data, actionListener, callback)
    }

    override fun injectDialogContext(): Context? = interactionHome?.provideContext()

    fun isFirstTabSelected(): Boolean {
        val items = tabsDataLD.value?.items ?: return false
        // Tab ids match ignoring case. No match gives -1, so this returns false, as it does when
        // no tabs data is set.
        val selectedIndex = items.indexOfFirst { it.id.equals(repository.selectedTabId, ignoreCase = true) }
        return selectedIndex == 0
    }

    fun isTabUiActive(): Boolean = tabsDataLD.value != null
}
