/*
 * Holds the search listing screen's state: the current query and how it was entered (typed,
 * history, trending or auto-suggest) live in LiveData. Every change goes through
 * setSearchedTextAndType, which sends analytics for non-typed sources and asks the base class to
 * reload. Loading is delegated to SearchListingRepository through BaseRvDataHolderImpl, and a
 * blank query makes the repository return history and trending widgets instead of results. After
 * each successful load, doOnSuccess runs page actions and schedules a delayed results event that
 * fires only if the query still matches the response. Snippet clicks arrive through the
 * interaction-provider overrides and become new searches.
 */
package com.daldelia.quickdelivery.ui.screens.searchListing

import com.calvizo.calvizoCommonsKit.base.api.interfaces.PageResponse
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.base.action.ClickActionHandler
import com.daldelia.quickdelivery.ui.screens.searchListing.models.InputMethod
import com.daldelia.quickdelivery.ui.screens.searchListing.models.SearchListingResponse
import com.daldelia.quickdelivery.ui.screens.searchListing.models.SearchQuery
import com.daldelia.quickdelivery.ui.screens.searchListing.models.SearchType
import com.daldelia.quickdelivery.ui.screens.searchListing.utils.SearchUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.QdFetchApiActionData
import com.calvizo.calvizoCommonsKit.base.constants.ScreenType
import com.calvizo.calvizoCommonsKit.base.interaction.BaseCalvizoSnippetInteractionProvider
import com.calvizo.calvizoCommonsKit.base.rv.interfaces.PageDataProvider
import com.calvizo.calvizoCommonsKit.base.viewmodel.BaseRvDataHolderImpl
import com.calvizo.calvizoCommonsKit.models.ApiParams
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid.ImageTextSnippetDataTypeCategoryGrid
import com.calvizo.calvizoCommonsKit.ui.snippets.typeheader.ImageTextSnippetDataTypeHeader
import com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords.ImageTextSnippetDataTypeSuggestedKeywords
import com.daldelia.blinkitanalytics.AnalyticsManager
import com.daldelia.blinkitanalytics.WidgetTracker
import com.daldelia.blinkitanalytics.base.init.CalvizoAnalyticsLib
import com.daldelia.blinkitanalytics.events.core.ErrorEvent
import com.daldelia.quickdelivery.base.rv.updater.ProductCardVariantUpdater
import com.daldelia.quickdelivery.base.tracking.AnalyticsDefaultValue
import com.daldelia.quickdelivery.base.tracking.AnalyticsEvent
import com.daldelia.quickdelivery.base.tracking.ProductAnalyticsMaps.getSearchAnalytics
import com.daldelia.quickdelivery.ui.screens.pdp.models.VariantChangeModel
import com.daldelia.quickdelivery.ui.screens.searchListing.models.InputMethod.KEYBOARD
import com.daldelia.quickdelivery.ui.screens.searchListing.models.SearchType.AUTO_SUGGEST
import com.daldelia.quickdelivery.ui.screens.searchListing.models.SearchType.HISTORY
import com.daldelia.quickdelivery.ui.screens.searchListing.models.SearchType.TRENDING
import com.daldelia.quickdelivery.ui.screens.searchListing.models.SearchType.TYPE_TO_SEARCH
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The repository is passed twice to the base class. The interaction provider is both delegated to
 * as a whole and kept as a field, so single callbacks can be forwarded explicitly.
 */
class SearchListingViewModel(
    private val repository: SearchListingRepository,
    private val snippetInteractionProvider: BaseCalvizoSnippetInteractionProvider,
    private val initialParamsListener: PageDataProvider,
) : BaseRvDataHolderImpl<SearchListingResponse>(repository, repository),
    BaseCalvizoSnippetInteractionProvider by snippetInteractionProvider {

    /**
     * A coroutine exception handler that hands every exception it receives to the SDK callback for
     * logging and printing.
     */
    class ExceptionLogger(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            QuickDeliveryLib.quickDeliverySDKCallback.logAndPrintException(exception)
        }
    }

    /**
     * Assigning value on contextProviderEvent requires the main thread, so this must be called
     * from it.
     */
    private fun postClickActions(actionItems: List<ActionItemData>) {
        contextProviderEvent.value = ClickActionHandler(actionItems)
    }

    /**
     * Saves the current query to history only when the page has at least one item, so searches
     * with no results are not remembered; a null query is skipped as well.
     */
    private suspend fun addSearchHistoryForResults(rvListHolder: PageResponse) {
        if (rvListHolder.items.isNullOrEmpty()) return
        queryString.value?.let { query ->
            SearchUtils.addToSearchHistory(
                query, searchType.value
            )
        }
    }

    // Cancels any pending type-to-search request before starting a new one
    private fun fetchDebouncedData(query: String?) {
        searchDebounceJob?.cancel()
        searchDebounceJob = viewModelScope.launch {
            fetchInitialData()
        }
    }

    private suspend fun trackSearchResultsAfterDelay(
        responseData: SearchListingResponse,
        searchResultsCount: Int?,
        apiRequestType: ApiRequestType?
    ) {
        // The one-second wait lets newer typing replace queryString before the check below, so a
        // response for stale text is not tracked.
        delay(1000L)

        // Tracking proceeds when the query still equals the userQuery in suggestedKeywords, or
        // when the count is zero. For example, query "milk" with userQuery "milk" passes, while
        // "milkshake" with userQuery "milk" and 20 results is dropped. Paginated loads and a null
        // pageTrackingMetaLd skip tracking. Product Searched is sent here only for typed searches,
        // because the other sources already sent it in setSearchedTextAndType.
        if (queryString.value == responseData.suggestedKeywords?.userQuery || searchResultsCount == 0) {
            pageTrackingMetaLd.value?.let {
                if (apiRequestType != ApiRequestType.PAGINATED) {
                    if (searchType.value == SearchType.TYPE_TO_SEARCH) {
                        trackProductSearched(null)
                    }
                    trackSearchResultsViewed(responseData)
                }
            }
        }
    }

    /**
     * Read from the host provider on each access rather than cached here.
     */
    override val initialApiRequestData: ApiParams?
        get() = initialParamsListener.getPageData()

    override val screenType: ScreenType
        get() = ScreenType.SEARCH_LISTING

    private val _queryString = MutableLiveData<String?>()

    val queryString: LiveData<String?> = _queryString

    private val _searchType = MutableLiveData<SearchType?>(TYPE_TO_SEARCH)

    val searchType: LiveData<SearchType?> = _searchType

    /**
     * Set only for non-typed searches in setSearchedTextAndType and read by trackProductSearched,
     * so it keeps its previous value across typed searches.
     */
    var searchQuery: SearchQuery? = null

    private var searchDebounceJob: Job? = null

    companion object {
        /**
         * The count is end minus start, so start 0 and end 24 gives 24. It is null when metadata
         * or either bound is missing, and such a null never passes the zero-count check in the
         * delayed tracker.
         */
        fun getResultCount(response: SearchListingResponse): Int? {
            val start = response.metadata?.start ?: return null
            val end = response.metadata?.end ?: return null
            return end - start
        }
    }

    override val shimmerId: Int? get() = R.layout.qd_shimmer_slp

    override fun isEmptyResponse(responseData: SearchListingResponse): Boolean {
        // Null objects count as empty.
        return responseData.objects?.isEmpty() ?: true
    }

    /**
     * Only a button whose text equals the localized clear string deletes the stored search history
     * and reloads the page. The analytics event below is sent for any button with non-null text.
     */
    override fun onRightButtonClicked(header: ImageTextSnippetDataTypeHeader) {
        val buttonData = header?.rightButtonData
        val text = buttonData?.text ?: return
        if (text == ResourceHelper.getString(R.string.qd_clear)) {
            viewModelScope.launch {
                QuickDeliveryLib.preferencesDBManager.preferencesDao.deleteItem("search_history")
                fetchInitialData()
            }
        }
        val analyticsData = hashMapOf<String, Any?>("event_name" to "Clear Button Clicked")
        // Tracking failures are caught and logged rather than propagated out of the click handler.
        try {
            val eventName = analyticsData["event_name"]
            if (eventName != null) {
                AnalyticsManager.track(ErrorEvent(eventName as String, analyticsData))
            }
        } catch (e: Exception) {
            CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
        }
    }

    override fun onTagLayoutType1Clicked(type: TagLayoutItemDataType1?) {
        val query = type?.titleData?.text ?: return
        // Positions are shifted by one for analytics, so position 0 is reported as 1.
        setSearchedTextAndType(query = query, searchType = HISTORY, position = type.position + 1)
        _searchType.postValue(HISTORY)
    }

    override fun onTypeCategoryGridClicked(grid: ImageTextSnippetDataTypeCategoryGrid?) {
        grid ?: return
        (grid.clickAction?.actionData as? String)?.let {
            setSearchedTextAndType(it, TRENDING, position = grid.position + 1)
        }
    }

    override fun onTypeSuggestedKeywordsItemClicked(keywords: ImageTextSnippetDataTypeSuggestedKeywords?) {
        val query = keywords?.keywordTitle?.text ?: return
        setSearchedTextAndType(query, AUTO_SUGGEST, keywords.position + 1)
    }

    fun setSearchedText(query: String, type: SearchType = TYPE_TO_SEARCH) {
        // Runs of whitespace collapse to one space, so "a   b" becomes "a b". The length check
        // comes after collapsing, so a single space, any one-character text and text equal to the
        // current query all do nothing. Deleting text down to empty therefore relies on clearText
        // to reload.
        val newQuery = query.replace("\\s+".toRegex(), " ")
        if (newQuery.length > 1 && queryString.value != newQuery) {
            setSearchedTextAndType(query = newQuery, searchType = type, null)
        }
    }

    fun updateSelectedVariant(variantChangeModel: VariantChangeModel?) {
        variantChangeModel ?: return
        universalListUpdateEvent.value = ProductCardVariantUpdater(variantChangeModel)
    }

    fun setSearchedTextAndType(
        query: String? = null,
        searchType: SearchType? = null,
        position: Int?,
    ) {
        // The previous query is captured before the update so the SearchQuery record can report
        // what was replaced.
        val prevQueryString = queryString.value
        _searchType.value = searchType
        // Empty strings are stored as null, so observers and clearText see a single "no query"
        // state.
        _queryString.value = if (query.isNullOrEmpty()) null else query
        // Typed input goes through the cancellable job path. History, trending and auto-suggest
        // clicks record a SearchQuery with TYPE_TO_SEARCH and KEYBOARD as fixed values, send
        // Product Searched at once, then reload. A null searchType reloads without tracking.
        when (searchType) {
            TYPE_TO_SEARCH -> {
                val queryStr = queryString.value
                fetchDebouncedData(queryStr)
            }

            else -> {
                if (searchType != null) {
                    searchQuery = SearchQuery(
                        prevQueryString,
                        query,
                        searchType,
                        TYPE_TO_SEARCH,
                        KEYBOARD
                    )
                    trackProductSearched(position)
                }
                fetchInitialData()
            }
        }
    }

    fun trackProductSearched(position: Int?) {
        val analyticsData = hashMapOf<String, Any?>("event_name" to "Product Searched")
        // A missing position falls back to the default number value.
        analyticsData["index_of_suggestion"] = position ?: AnalyticsDefaultValue.NUMBER.value
        // Fields from getSearchAnalytics are merged last and overwrite any earlier keys with the
        // same name.
        analyticsData.putAll(getSearchAnalytics(searchQuery))
        try {
            val eventName = analyticsData["event_name"]
            if (eventName != null) {
                AnalyticsManager.track(ErrorEvent(eventName as String, analyticsData))
            }
        } catch (e: Exception) {
            CalvizoAnalyticsLib.delegate?.logAndPrintException(e)
        }
    }

    private fun trackSearchResultsViewed(response: SearchListingResponse) {
        // A null count is reported as the default number value.
        val resultCount = getResultCount(response)
        WidgetTracker.trackEvent(
            hashMapOf<String, Any?>(
                "event_name" to AnalyticsEvent.SearchResultViewed.event,
                "search_result_count" to (resultCount ?: AnalyticsDefaultValue.NUMBER.value)
            )
        )
    }

    private suspend fun onTransformDataInternal(rvListHolder: PageResponse) {}

    override fun onTransformData(rvListHolder: PageResponse) {
        // The base transform runs synchronously first; the internal step is launched on IO and not
        // awaited.
        super.onTransformData(rvListHolder)
        viewModelScope.launch(Dispatchers.IO) {
            onTransformDataInternal(rvListHolder)
        }
    }

    /**
     * Actions are transformed on the caller's dispatcher, then handled on the main thread; null
     * page actions do nothing.
     */
    private suspend fun handlePageActions(pageActions: List<CalvizoGenericActionData>?) {
        pageActions?.let {
            val actionItemDataList = transformActions(it)
            withContext(Dispatchers.Main) { handleClickActionEvents(actionItemDataList) }
        }
    }

    override suspend fun doOnSuccess(response: SearchListingResponse, requestType: ApiRequestType) {
        // Base success handling runs before page actions. The count is computed before launching
        // so the delayed tracker receives it.
        super.doOnSuccess(response, requestType)
        handlePageActions(response.pageActions)
        val resultCount = getResultCount(response)
        // The empty handler swallows any exception thrown while tracking, without logging it.
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
            trackSearchResultsAfterDelay(response, resultCount, requestType)
        }
    }

    fun callBackendActionApi(fetchApiData: QdFetchApiActionData) {
        // Runs on IO and publishes with postValue because it is off the main thread. A failure
        // goes to exceptionHandlerForLogger, and nothing is posted.
        viewModelScope.launch(Dispatchers.IO + exceptionHandlerForLogger) {
            val response = repository.callBackendActionFetchApi(fetchApiData)
            fetchApiMutableLiveData.postValue(response)
        }
    }

    fun clearText() {
        // Only a non-empty query is cleared and reloaded, so repeated clears send no extra
        // requests; searchType is left as it was.
        if (!_queryString.value.isNullOrEmpty()) {
            _queryString.value = null
            fetchInitialData()
        }
    }

    /**
     * Forwarded explicitly to the wrapped provider.
     */
    override fun changeZInputType4BottomButtonState(isVisible: Boolean) {
        snippetInteractionProvider.changeZInputType4BottomButtonState(isVisible)
    }
}
