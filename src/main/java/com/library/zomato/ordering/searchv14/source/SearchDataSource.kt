/*
 * Declares the search network operations: fetching the blank state, autocomplete and autosuggest,
 * cancelling the last two, and reading a stored blank-state response. Results come back
 * asynchronously through the callbacks passed in.
 */
package com.library.zomato.ordering.searchv14.source

import com.library.zomato.ordering.searchv14.data.AutoSuggestAPIResponse
import com.library.zomato.ordering.searchv14.data.BaseAPIData
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.zomato.commons.network.ResponseCallback

interface SearchDataSource {
    fun fetchBlankState(queryParamsMap : Map<String, Any>? = null,
                        callback : ResponseCallback<SearchBlankStateAPIResponse>? = null,
                        data: BaseAPIData? = null)
    /**
     * Implementations inherit these default arguments because Kotlin overrides cannot redeclare
     * them, so callers may pass only the query.
     */
    fun fetchAutoComplete(query : String, queryParamsMap : Map<String, Any>? = null,
                          callback : SearchViewModel.AutoCompleteResponseCallback? = null, data: BaseAPIData? = null)
    /**
     * Lets callers drop a pending request whose result they no longer want, before it reaches the
     * callback.
     */
    fun cancelAutoComplete()
    fun fetchAutoSuggest(query : String, boostAcEntity : Boolean? = null,
                         queryParamsMap : Map<String, Any>? = null,
                         callback : ResponseCallback<AutoSuggestAPIResponse>? = null,
                         data: BaseAPIData? = null)
    fun cancelAutoSuggest()
    fun getBlankStateResponse() : SearchBlankStateAPIResponse?
}
