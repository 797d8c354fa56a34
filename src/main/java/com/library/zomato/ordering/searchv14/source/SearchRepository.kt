/*
 * Implements the search data source on a Retrofit service. Each fetch builds a query-parameter map
 * and picks either the default endpoint or one made from the API key plus data.url. It then
 * enqueues the call with a callback. Autocomplete and autosuggest keep their last Call, so a new
 * request or an explicit cancel stops the previous one, and their callbacks stay silent for
 * cancelled calls. The autosuggest callback writes emptyResultStreak, which buildParams reads to
 * decide whether to ask for the floating pill. A successful blank-state body is stored for
 * getBlankStateResponse.
 */
package com.library.zomato.ordering.searchv14.source

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.searchv14.data.AutoCompleteAPIResponse
import com.library.zomato.ordering.searchv14.data.AutoSuggestAPIResponse
import com.library.zomato.ordering.searchv14.data.BaseAPIData
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.library.zomato.ordering.searchv14.network.SearchApi
import com.library.zomato.ordering.searchv14.SearchRequestFactory
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.library.zomato.ordering.utils.copyNonEmptyKeys
import com.zomato.commons.network.ResponseCallback
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response
import unnamed.ComposeUtils

class SearchRepository : SearchDataSource {

    private val searchService = ZomatoNetworkHelper.createService(SearchApi :: class.java)

    private var autoSuggestCall : Call<AutoSuggestAPIResponse>? = null
    private var autoCompleteCall : Call<AutoCompleteAPIResponse>? = null
    /**
     * Counts consecutive autosuggest responses that had zero results or an empty entity list. Any
     * other autosuggest response resets it to 0, and autocomplete responses never change it.
     */
    private var emptyResultStreak = 0
    private var blankStateResponse : SearchBlankStateAPIResponse? = null
    /**
     * With 2, the floating pill flag is first sent on the request after the second empty
     * autosuggest in a row.
     */
    private val floatingPillThreshold : Int = 2

    companion object {}

    override fun fetchBlankState(queryParamsMap : Map<String, Any>?,
                                 callback : ResponseCallback<SearchBlankStateAPIResponse>?,
                                 data: BaseAPIData?) {

        // The location entry is put first, so the caller's map and post-body keys are merged in
        // after it.
        val queryParamsBuilder = HashMap<String, Any>().apply {
            put("location", SearchRequestFactory.buildRequest())
        }

        queryParamsBuilder.copyNonEmptyKeys(queryParamsMap)
        var blankSateUrl = SearchApi.blankStateUrl
        // A non-empty data.url replaces the default endpoint; a null or empty one keeps
        // SearchApi.blankStateUrl.
        data?.url?.takeIf { it.isNotEmpty() }?.let {
            blankSateUrl = ComposeUtils.concat(ZomatoNetworkHelper.getApiKey(), it)
        }

        data?.params?.let{
            queryParamsBuilder["post_params"] = it
        }

        data?.postBody?.let {
            queryParamsBuilder.copyNonEmptyKeys(SearchResultsNetworkSource.parseMap(it))
        }

        searchService.getBlankState(blankSateUrl, queryParamsBuilder).enqueue(object : BaseRetrofitCallback<SearchBlankStateAPIResponse>(){
            override fun onFailureImpl(call: Call<SearchBlankStateAPIResponse>?, t: Throwable?) {
                callback?.onFailure(t)
            }

            override fun onResponseImpl(call: Call<SearchBlankStateAPIResponse>?, response: Response<SearchBlankStateAPIResponse>?) {
                response?.body()?.let {
                    // Only a non-null body is stored, so a failed fetch leaves the previously
                    // stored response in place.
                    blankStateResponse = it
                    callback?.onSuccess(it)
                }?:let {
                    onFailureImpl(call, Throwable())
                }
            }

        })
    }

    override fun fetchAutoComplete(
        query: String,
        queryParamsMap: Map<String, Any>?,
        callback: SearchViewModel.AutoCompleteResponseCallback?,
        data: BaseAPIData?
    ) {
        // The cancel runs before the empty-query check, so an empty query still stops a pending
        // request.
        cancelAutoComplete()

        if(query.isEmpty())
            return

        val params : MutableMap<String, Any?> = buildParams(query, queryParamsMap)

        var url = SearchApi.autoCompleteUrl
        data?.url?.takeIf { it.isNotEmpty() }?.let {
            url = ComposeUtils.concat(ZomatoNetworkHelper.getApiKey(), it)
        }

        data?.params?.let {
            params["post_params"] = it
        }

        // buildParams returns a HashMap, so this cast succeeds. The stored Call is the one
        // cancelAutoComplete cancels.
        autoCompleteCall = searchService.getAutoComplete(url, params as HashMap<String, Any>)?.apply {
            enqueue(AutoCompleteCallback(callback))
        }
    }

    override fun getBlankStateResponse(): SearchBlankStateAPIResponse? {
        return blankStateResponse
    }

    override fun cancelAutoComplete() {
        autoCompleteCall?.apply { cancel() }
    }

    override fun fetchAutoSuggest(
        query: String,
        boostAcEntity: Boolean?,
        queryParamsMap: Map<String, Any>?,
        callback: ResponseCallback<AutoSuggestAPIResponse>?,
        data: BaseAPIData?
    ) {
        cancelAutoSuggest()

        if(query.isEmpty())
            return

        val params : MutableMap<String, Any?> = buildParams(query, queryParamsMap)
        // This entry is added even when boostAcEntity is null, so the map can carry a null value.
        params["boost_ac_entity"] = boostAcEntity

        var url = SearchApi.suggestionsUrl
        data?.url?.takeIf { it.isNotEmpty() }?.let {
            url = ComposeUtils.concat(ZomatoNetworkHelper.getApiKey(), it)
        }

        data?.params?.let {
            params["post_params"] = it
        }

        autoSuggestCall = searchService.getAutoSuggest(url, params as HashMap<String, Any>)?.apply {
            // The callback gets the query so it can stamp it on the response. It also gets this
            // repository so it can update emptyResultStreak.
            enqueue(AutoSuggestCallback(query, this@SearchRepository, callback))
        }
    }


    override fun cancelAutoSuggest() {
        autoSuggestCall?.apply { cancel() }
    }

    // Asks for the floating pill once enough consecutive searches came back empty.
    fun buildParams(query : String, queryParamsMap: Map<String, Any>?) : HashMap<String, Any?> = HashMap<String, Any?>().apply {
        put("keyword", query)
        put("search_key", query)
        put("location", SearchRequestFactory.buildRequest())
        // Example: the streak is 0 after a hit, and two empty responses raise it to 2. The next
        // request then carries should_show_floating_pill=true, and a non-empty response drops the
        // streak back to 0.
        if (emptyResultStreak >= floatingPillThreshold) {
            put("should_show_floating_pill", true)
        }
        copyNonEmptyKeys(queryParamsMap)
    }

    /**
     * Handles autosuggest results. It tags each body with the query that produced it and updates
     * the repository's empty-result streak before passing the body on.
     */
    class AutoSuggestCallback(private val query : String, private val repository : SearchRepository, private val callback : ResponseCallback<AutoSuggestAPIResponse>?) : BaseRetrofitCallback<AutoSuggestAPIResponse>() {

        override fun onFailureImpl(call: Call<AutoSuggestAPIResponse>?, t: Throwable?) {
            if(call?.isCanceled() == true)
                return
            callback?.onFailure(null)
        }

        override fun onResponseImpl(call: Call<AutoSuggestAPIResponse>?, response: Response<AutoSuggestAPIResponse>?) {
            response?.body()?.let {
                it.query = query

                // A resultCount of 0 or an empty entities list counts as empty. A null resultCount
                // together with null entities counts as non-empty and resets the streak.
                if(it.resultCount?.toInt() == 0 || it.entities?.isEmpty() == true)
                    repository.emptyResultStreak += 1
                else
                    repository.emptyResultStreak = 0


                callback?.onSuccess(it)
            }?:let {
                onFailureImpl(call, Throwable())
            }
        }

    }
}
