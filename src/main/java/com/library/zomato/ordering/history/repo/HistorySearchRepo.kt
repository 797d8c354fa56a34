/*
 * Search-results repository that loads order history through HistoryApiService rather than a
 * SearchApi. Each fetch cancels the previous call, builds a query map from the request data, posts
 * it to the online-order path and enqueues it with a ResultsCallback that wraps the caller's
 * callback. The latest call is kept so reset can cancel it.
 */
package com.library.zomato.ordering.history.repo

import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.network.SearchApi
import com.library.zomato.ordering.searchv14.source.SearchResultsNetworkSource
import com.zomato.commons.network.ResponseCallback
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import kotlinx.coroutines.CoroutineScope
import retrofit2.Call

open class HistorySearchRepo(private val service: HistoryApiService) : BaseSearchResultsRepo {
    /**
     * Holds the latest call; it is null before the first fetch and also when the service returns
     * no call.
     */
    private var currentCall: Call<SearchAPIResponse>? = null

    final override fun getNetwork(): SearchApi? = null

    /**
     * History pages run no action API calls, so there is no result.
     */
    override suspend fun executeApiCall(keyword: String?, callBackApiData: ApiCallActionData?): Any? = null

    final override fun reset() {
        currentCall?.cancel()
    }

    final override fun fetchSearchResults(
        data: BaseSearchResultsRepo.SearchResultsAPIRequestData,
        responseCallback: ResponseCallback<SearchAPIResponse>,
        source: CoroutineScope?
    ) {
        // Cancelling first keeps at most one history request from this repo in flight.
        reset()
        val queryMap = SearchResultsNetworkSource.buildQueryMap(data)
        // If the service returns null, nothing is enqueued and the response callback is never
        // invoked.
        currentCall = service.fetchOrderHistory(
            HistoryApiService.ONLINE_ORDER_PATH,
            queryMap
        )?.also {
            it.enqueue(SearchResultsNetworkSource.ResultsCallback(responseCallback))
        }
    }
}
