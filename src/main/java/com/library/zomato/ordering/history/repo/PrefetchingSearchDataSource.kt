/*
 * Prefetchable search source that hands fetching and reset to whichever BaseSearchResultsRepo it
 * is given, such as HistorySearchRepo. The caller's typed callback is wrapped in
 * SearchResponseAdapter, which casts each untyped success result back to SearchAPIResponse.
 */
package com.library.zomato.ordering.history.repo

import com.library.zomato.ordering.home.prefetch.HomeListPrefetchHelper
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.prefetch.BaseSearchPrefetch
import com.library.zomato.ordering.searchv14.source.PrefetchableSearchSource
import com.zomato.commons.network.ResponseCallback

class PrefetchingSearchDataSource(
    val dataFetcher: BaseSearchResultsRepo
) : BaseSearchPrefetch(), PrefetchableSearchSource {

    override val prefetchHelper: HomeListPrefetchHelper = HomeListPrefetchHelper()

    override fun fetchSearchResults(
        data: BaseSearchResultsRepo.SearchResultsAPIRequestData,
        responseCallback: ResponseCallback<SearchAPIResponse>
    ) {
        // No coroutine scope is supplied, so the repo must work without one, as HistorySearchRepo
        // does.
        dataFetcher.fetchSearchResults(
            data,
            SearchResponseAdapter(responseCallback),
            null
        )
    }

    /**
     * For HistorySearchRepo this cancels the call that is in flight.
     */
    override fun onReset() {
        dataFetcher.reset()
    }

    class SearchResponseAdapter(private val responseCallback: ResponseCallback<SearchAPIResponse>) :
        ResponseCallback<Any> {
        override fun onFailure(e: Throwable?) {
            responseCallback.onFailure(e)
        }

        override fun onSuccess(res: Any) {
            // Any success value that is not a SearchAPIResponse makes this cast throw a
            // ClassCastException.
            responseCallback.onSuccess(res as SearchAPIResponse)
        }
    }
}
