package com.daldelia.quickdelivery.ui.screens.searchListing

import com.calvizo.calvizoCommonsKit.base.api.interfaces.PageResponse
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants.ApiRequestType
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorOverlayDataType
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.base.CommonBackendActionsViewModel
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

class SearchListingViewModel : CommonBackendActionsViewModel<Serializable>() {

    /**
     * Uncaught coroutine exceptions are only logged through the SDK callback. The element is
     * registered under whichever key is passed in.
     */
    class ExceptionLogger(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            QuickDeliveryLib.getQuickDeliverySDKCallback().logAndPrintException(exception)
        }
    }

    private fun postClickActions(actionItems: List<ActionItemData>) {
        contextProviderEvent.value = ClickActionHandler(actionItems)
    }

    /**
     * History records only queries that returned at least one item. A null query is skipped.
     */
    private suspend fun addSearchHistoryForResults(rvListHolder: PageResponse) {
        if (rvListHolder.items.isEmpty()) return
        queryString.value?.let { query ->
            SearchUtils.addToSearchHistory(
                query, searchType.value
            )
        }
    }

    /**
     * Each call treats the query as a typed keyboard search and shows loading before waiting. For
     * example, "ab" waits 150 ms, "abc" waits 75 ms, and an empty or null query fetches at once.
     */
    private suspend fun fetchDebouncedData(query: String?) {
        searchQuery = SearchQuery(
            query,
            query,
            SearchType.TYPE_TO_SEARCH,
            SearchType.TYPE_TO_SEARCH,
            InputMethod.KEYBOARD
        )
        loadingOverlayData = LoadingErrorOverlayDataType.loading(
            screenType,
            shimmerId
        )
        // Shorter debounce once the query has at least 3 characters
        query?.takeIf { it.isNotEmpty() }?.let {
            delay(
                if (query.length >= 3) 75L
                else 150L
            )
        }

        fetchInitialData()
    }

    private suspend fun trackSearchResultsAfterDelay(
        responseData: SearchListingResponse,
        searchResultsCount: Int?,
        apiRequestType: ApiRequestType?
    ) {
        // After 1 s, tracking runs only if the response still matches the current query or
        // returned zero results.
        delay(1000L)

        if (queryString.value == responseData.suggestedKeywords?.userQuery || searchResultsCount == 0) {
            // Nothing is tracked until page tracking meta is set, and paginated loads never track.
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
}
