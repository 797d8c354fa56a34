/*
 * Declares the single call that search result providers implement: take the request data and
 * report a SearchAPIResponse or a failure through the callback.
 */
package com.library.zomato.ordering.searchv14.source

import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.zomato.commons.network.ResponseCallback

// provider of search results
interface SearchResultsSource {
    fun fetchSearchResults(data: BaseSearchResultsRepo.SearchResultsAPIRequestData,
                           callback: ResponseCallback<SearchAPIResponse>)
}
