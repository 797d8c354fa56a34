/*
 * Wraps a BaseSearchResultsRepo so that each search request first goes through the prefetch logic
 * inherited from BaseSearchPrefetch, and reaches the repo only when that logic does not answer it.
 * Successful network responses are handed to onSearchResponse before the caller sees them.
 * Failures are only forwarded to the caller.
 */
package com.library.zomato.ordering.searchv14.source

import com.library.zomato.ordering.home.prefetch.HomeListPrefetchHelper
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.prefetch.BaseSearchPrefetch
import com.zomato.commons.network.ResponseCallback

// Serves search results from the prefetch cache when possible, otherwise through the data fetcher
class PrefetchingSearchResultsSource(
    val dataFetcher: BaseSearchResultsRepo
) : BaseSearchPrefetch(), PrefetchableSearchSource {

    override val prefetchHelper = HomeListPrefetchHelper(dataFetcher.getNetwork())

    override fun onReset() {
        dataFetcher.reset()
    }

    override fun fetchSearchResults(data: BaseSearchResultsRepo.SearchResultsAPIRequestData,
                                    callback: ResponseCallback<SearchAPIResponse>) {
        onBeforeRequest(data)
        // When the cache path returns true, this method returns without touching the callback, so
        // delivering the response is left to that path.
        if (tryServeFromCache(data)) return

        dataFetcher.fetchSearchResults(data, object : ResponseCallback<SearchAPIResponse> {
            override fun onSuccess(response: SearchAPIResponse) {
                onSearchResponse(null, response, data.requestType)
                callback.onSuccess(response)
            }

            override fun onFailure(e: Throwable?) {
                callback.onFailure(e)
            }
        }, null)
    }

}
