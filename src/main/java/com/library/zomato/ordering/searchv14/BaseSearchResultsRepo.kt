/*
 * Defines the contract for a search results repository. It fetches a page of results for a request
 * and reports back through a callback, runs a separate API call for a keyword, clears its state
 * and exposes its network client. The nested request data class bundles the keyword, postback
 * parameters, paging and filter inputs. Its previous-search params and request type are mutable,
 * so a caller can update them on the same instance between calls.
 */
package com.library.zomato.ordering.searchv14

import com.library.zomato.ordering.data.AdditionalFilterParams
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchResultType
import com.library.zomato.ordering.searchv14.data.genericSearchResultType
import com.library.zomato.ordering.searchv14.network.SearchApi
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.network.ResponseCallback
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import kotlinx.coroutines.CoroutineScope

interface BaseSearchResultsRepo {

    /**
     * Results come back through the callback rather than a return value, and the scope may be
     * null.
     */
    fun fetchSearchResults(
        request: SearchResultsAPIRequestData,
        callback: ResponseCallback<SearchAPIResponse>,
        coroutineScope: CoroutineScope?
    )

    /**
     * Suspends and returns an untyped result that callers must cast themselves.
     */
    suspend fun executeApiCall(keyword: String?, callBackApiData: ApiCallActionData?): Any?

    fun reset()

    /**
     * May return null, so callers need to check before using the API client.
     */
    fun getNetwork(): SearchApi?

    data class SearchResultsAPIRequestData(
        val searchKeyword: String?,
        val postBackParams: String?,
        val postBackParamsV2: String?,
        var previousSearchParams: String?,
        var previousSearchParamsV2: String?,
        val loadMore: Boolean,
        val queryMap: HashMap<String, Any>? = null,
        val searchResultType: SearchResultType = genericSearchResultType,
        val isGoldModeOn: Boolean? = false,
        val orderSchedulingId: String? = null,
        var requestType: RequestType? = null,
        val postBodyParams: String? = null,
        val subTabPageType: String? = null,
        val apiData: ApiCallActionData? = null,
        val pageIndex: Long = 1L,
        val additionalFilters: AdditionalFilterParams? = null,
        val searchPageTrackingData: SearchV14Activity.SearchPageTrackingData? = null
    )
}
