package com.library.zomato.ordering.searchv14.viewmodels

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.searchv14.data.AutoSuggestionStateProviderData
import com.library.zomato.ordering.home.BookmarkHelper
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.SearchV14Activity
import com.library.zomato.ordering.searchv14.data.AutoCompleteAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.filterv14.viewmodels.BaseFilterViewModel
import com.library.zomato.ordering.searchv14.source.DefaultSearchResultsSource
import com.library.zomato.ordering.searchv14.source.curators.SnippetCurator
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.network.Resource
import com.zomato.commons.network.ResponseCallback
import com.zomato.ui.atomiclib.data.ToastPayload
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.text.SimpleDateFormat
import com.library.zomato.ordering.data.MenuPromoV2Data
import com.library.zomato.ordering.data.MenuPromoV3Data
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.rv.viewholders.MenuPromoV3View
import com.library.zomato.ordering.menucart.rv.viewholders.PromoViewHolder2
import com.library.zomato.ordering.menucart.tracking.MenuTrackingImpl
import java.util.Date
import java.util.Locale

/**
 * The search results page's state: it loads results for the page's init model (keyword, query
 * params, filters), keeps the paging and filter state of BaseFilterViewModel, and turns each
 * response into the list the fragment shows.
 */
class SearchViewModel : BaseFilterViewModel(), PromoViewHolder2.PromoListener, MenuPromoV3View.PromoCommunicator {

    /** The view model's side of an auto-complete request. */
    interface AutoCompleteResponseCallback : ResponseCallback<AutoCompleteAPIResponse>

    /** The billboard of the latest response; null info hides it. */
    class BillBoardData(val billBoardInfo: SearchData.BillBoardInfo?)

    private val repository: BaseSearchResultsRepo = DefaultSearchResultsSource()

    /** Set by the fragment before the first load. */
    var initModel: SearchV14Activity.InitModel? = null
        set(value) {
            field = value
            searchKeyword = value?.searchKeyword
            setExtraQueryParams(value?.queryParams)
            setDeeplinkQueryParams(value?.deeplinkQueryParams)
            value?.filterInfo?.let { setStrippedFilterInfo(it) }
        }

    var requestType: RequestType = RequestType.INITIAL
    var searchKeyword: String? = null
    var enableAutoCompleteFlag: Boolean? = null
    var contextProvider: (() -> Context?)? = null

    /** The results list of the latest load. */
    val searchResultsLD = MutableLiveData<Resource<List<UniversalRvData>>>()
    val billBoardDataLD = MutableLiveData<BillBoardData>()

    /** Click actions the page itself runs (it has the activity). */
    val clickActionLD = MutableLiveData<ActionItemData?>()

    /** The page header (colours and right icons) of the latest first-page response that has one. */
    val headerDataLD = MutableLiveData<AutoSuggestionStateProviderData?>()

    /** Snippets with a collapse button, by the button's snippet identifier. */
    private val expandCollapseButtonSnippetMap = HashMap<String, SnippetResponseData>()

    @get:JvmName("searchIDProperty")
    val searchID: String?
        get() = getSearchID()

    @get:JvmName("filterInfoProperty")
    @set:JvmName("setFilterInfoProperty")
    var filterInfo: SearchData.FilterInfo?
        get() = currentFilterInfo
        set(value) = setFilterInfo(value)

    fun getInitialData() {
        requestType = RequestType.INITIAL
        resetPostBackParams()
        fetchSearchResults()
    }

    fun onPullToRefresh() {
        requestType = RequestType.PULL_TO_REFRESH
        resetPostBackParams()
        fetchSearchResults()
    }

    fun getLoadMoreData() {
        requestType = RequestType.LOAD_MORE
        fetchSearchResults()
    }

    /** Loads the first page again with the tab and filters now applied. */
    fun refreshPageWithTabAndFilter(filterApplied: Boolean) {
        requestType = if (filterApplied) RequestType.FILTERS else RequestType.TAB_REFRESH
        if (shouldRefreshBelowFilterFlowCheck(requestType)) updateHasMore(false) else resetPostBackParams()
        fetchSearchResults()
    }

    override fun refreshWithAppliedFilterOrGetInitalData() {
        if (currentlyAppliedFilters.isEmpty() && customQueryParams.isNullOrEmpty()) {
            getInitialData()
        } else {
            refreshWithAppliedFilters()
        }
    }

    override fun refreshWithAppliedFilters() = refreshPageWithTabAndFilter(true)

    override fun injectDialogContext(): Context? = contextProvider?.invoke()

    override fun onFilterDialogClearAllClicked(itemsToBeSkipped: List<FilterObject.FilterItem?>?) {
        clearAllFilters(itemsToBeSkipped?.filterNotNull())
        refreshWithAppliedFilters()
    }

    override fun executePillClickAction(data: FilterObject.FilterItem) {
        handleClickAction(data.clickAction)
    }

    private fun fetchSearchResults() {
        val model = initModel
        @Suppress("UNCHECKED_CAST")
        val queryMap = getPostBodyMap() as HashMap<String, Any>
        val request = if (model != null) {
            BaseSearchResultsRepo.SearchResultsAPIRequestData(
                searchKeyword, getPostBackParams(), getPostBackParamsV2(), getPreviousSearchParams(),
                getPreviousSearchParamsV2(), requestType == RequestType.LOAD_MORE, queryMap, model.searchType,
                orderSchedulingId = getOrderSchedulingId(), requestType = requestType,
                postBodyParams = model.postBodyParams, apiData = model.apiData,
                searchPageTrackingData = model.searchPageTrackingData
            )
        } else {
            BaseSearchResultsRepo.SearchResultsAPIRequestData(
                searchKeyword, getPostBackParams(), getPostBackParamsV2(), getPreviousSearchParams(),
                getPreviousSearchParamsV2(), requestType == RequestType.LOAD_MORE, queryMap,
                orderSchedulingId = getOrderSchedulingId(), requestType = requestType
            )
        }
        searchResultsLD.value = Resource.loading(searchResultsLD.value?.data)
        repository.fetchSearchResults(request, object : ResponseCallback<SearchAPIResponse> {
            override fun onSuccess(response: SearchAPIResponse) {
                handleSearchResponse(response)
                val rvList = buildRvData(response, response.results)
                searchResultsLD.postValue(
                    if (rvList.isNotEmpty() || requestType == RequestType.LOAD_MORE) Resource.success(rvList)
                    else Resource.error(response.errorMessage?.text)
                )
            }

            override fun onFailure(throwable: Throwable?) {
                searchResultsLD.postValue(Resource.error(throwable?.message))
            }
        }, null)
    }

    /** Takes the page state (paging, filters, billboard, auto-complete flag) from a response. */
    fun handleSearchResponse(response: SearchAPIResponse?) {
        updateBaseData(response)
        response?.enableAutoCompleteOnAS?.let { enableAutoCompleteFlag = it }
        if (requestType != RequestType.LOAD_MORE) {
            billBoardDataLD.postValue(BillBoardData(response?.billBoardData))
            response?.headerData?.let { headerDataLD.postValue(it) }
        }
    }

    /** The header handed on to the auto-suggestion page, as its piggyback data. */
    fun getSearchPiggybackData(): AutoSuggestionStateProviderData? = headerDataLD.value

    fun updateCommonFilterList(info: SearchData.FilterInfo?) {
        if (info != null && info !== currentFilterInfo) setFilterInfo(info)
    }

    /** The list rows of a response: header snippets (first pages only) and then the results. */
    fun buildRvData(response: SearchAPIResponse?, results: List<SnippetResponseData>?): List<UniversalRvData> {
        val snippets = ArrayList<SnippetResponseData>()
        if (requestType != RequestType.LOAD_MORE && !shouldRefreshBelowFilterFlowCheck(requestType)) {
            response?.headerSnippets?.items?.let { snippets.addAll(it) }
        }
        results?.let { snippets.addAll(it) }
        if (requestType != RequestType.LOAD_MORE) expandCollapseButtonSnippetMap.clear()
        // The curator names a collapse button by the snippet's id, or by its position.
        snippets.forEachIndexed { position, snippet ->
            if (snippet.layoutData?.collapsedCount != null) {
                val id = (snippet.snippetData as? SnippetItemListResponse<*>)?.id ?: position.toString()
                expandCollapseButtonSnippetMap[id] = snippet
            }
        }
        val items = SnippetCurator.convertSnippetListTo(
            snippets,
            info = currentFilterInfo,
            isFirstPage = requestType != RequestType.LOAD_MORE,
            toolTips = response?.tooltips
        )
        return filterItemsToAnimate(items, requestType)
    }

    fun isExpanded(snippetIdentifier: String): Boolean =
        expandCollapseButtonSnippetMap[snippetIdentifier]?.layoutData?.isExpanded ?: false

    /** The rows hidden while collapsed (past collapsedCount); marks the snippet expanded. */
    fun getExpandedData(snippetIdentifier: String): List<UniversalRvData>? {
        val snippet = expandCollapseButtonSnippetMap[snippetIdentifier] ?: return null
        val list = (snippet.snippetData as? SnippetItemListResponse<*>)?.itemList ?: return null
        val collapsedCount = snippet.layoutData?.collapsedCount ?: return null
        if (collapsedCount >= list.size) return null
        snippet.layoutData?.isExpanded = true
        return list.subList(collapsedCount, list.size).filterIsInstance<UniversalRvData>()
    }

    /** The rows shown while collapsed (up to collapsedCount); marks the snippet collapsed. */
    fun getCollapsedData(snippetIdentifier: String): List<UniversalRvData>? {
        val snippet = expandCollapseButtonSnippetMap[snippetIdentifier] ?: return null
        val list = (snippet.snippetData as? SnippetItemListResponse<*>)?.itemList ?: return null
        snippet.layoutData?.isExpanded = false
        val end = minOf(snippet.layoutData?.collapsedCount ?: list.size, list.size)
        return list.subList(0, end).filterIsInstance<UniversalRvData>()
    }

    fun trackExpandCollapse(isExpanded: Boolean, trackingData: AtomicTrackingInteraction?, snippetIdentifier: String) {
        UIKitDataTrackerProviderImpl.trackAll(trackingData, "tap", null, null, null)
    }

    /** A click action of the page: handed to the page, which has the activity to run it. */
    fun handleClickAction(actionItemData: ActionItemData?) {
        actionItemData ?: return
        clickActionLD.value = actionItemData
    }

    fun handleClickActionEvent(actionItemData: ActionItemData?, view: View? = null) = handleClickAction(actionItemData)

    /** A tap on a banner promo runs its tag's click action on the page. */
    override fun onPromoClicked(promo: MenuPromoV2Data) {
        handleClickAction(promo.tagData?.clickAction)
    }

    override fun onPromoViewed(promo: MenuPromoV2Data) {
    }

    /**
     * Same steps as the snippet interaction provider's MenuPromoV3Data click: tracking with the -1 restaurant
     * fallback, a "tap" event, then the tag's click action (run by the page).
     */
    override fun onPromoClicked(menuPromoV3Data: MenuPromoV3Data) {
        MenuTrackingImpl.trackCartItemsImpression(
            menuPromoV3Data.resId ?: -1,
            OrderType.DELIVERY,
            menuPromoV3Data.promo.offer?.id,
            menuPromoV3Data.index,
            menuPromoV3Data.promo.titleObj?.text,
            menuPromoV3Data.promo.appsEventMetaDataList
        )
        UIKitDataTrackerProviderImpl.trackAll(menuPromoV3Data.promo, "tap", null, null, null)
        handleClickAction(menuPromoV3Data.tagData?.clickAction)
    }

    /** The impression as the snippet interaction provider tracks it. */
    override fun onPromoViewed(menuPromoV3Data: MenuPromoV3Data) {
        MenuTrackingImpl.trackOrderPromoImpression(
            menuPromoV3Data.resId ?: -1,
            OrderType.DELIVERY,
            menuPromoV3Data.index,
            menuPromoV3Data.promo
        )
    }

    /** Applies a bookmark payload to a row; true when the row changed. */
    fun shouldUpdateItem(data: UniversalRvData, payload: Any): Boolean = when (payload) {
        is ToggleButtonPayload -> BookmarkHelper.applyTogglePayload(data, payload)
        is ToastPayload -> BookmarkHelper.matchesToggle(data, payload)
        else -> false
    }

    /** Dates from the date picker: sent with the next load as query params, then results reload. */
    fun onDatesApplied(checkInDate: Date?, checkOutDate: Date?) {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val params = customQueryParams ?: HashMap()
        params.remove(KEY_CHECK_IN_DATE)
        params.remove(KEY_CHECK_OUT_DATE)
        checkInDate?.let { params[KEY_CHECK_IN_DATE] = format.format(it) }
        checkOutDate?.let { params[KEY_CHECK_OUT_DATE] = format.format(it) }
        customQueryParams = params
        refreshWithAppliedFilters()
    }

    override fun onCleared() {
        repository.reset()
        super.onCleared()
    }

    companion object {
        private const val KEY_CHECK_IN_DATE = "check_in_date"
        private const val KEY_CHECK_OUT_DATE = "check_out_date"
    }
}
