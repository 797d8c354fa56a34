/*
 * Sends search requests to the server and turns the replies into success or failure callbacks.
 * fetchSearchResults builds the parameters with the companion's buildQueryMap. Depending on the
 * server flags and the URL, it either flattens them into a query string for a GET or posts the map
 * as it is. Only the latest call is kept, and each new fetch or reset cancels the one before it.
 * ResultsCallback treats a lone filter_info_card result as an empty-results failure and drops
 * cancelled calls, and the companion logs empty searches.
 */
package com.library.zomato.ordering.searchv14.source

import android.os.Build
import android.util.Base64
import com.application.zomato.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.AppErrorMetric
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo.SearchResultsAPIRequestData
import com.library.zomato.ordering.searchv14.SearchRequestFactory
import com.library.zomato.ordering.searchv14.SearchV14Activity
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.network.SearchApi
import com.library.zomato.ordering.utils.AppContextualParamsHelper
import com.library.zomato.ordering.utils.CommonUtils3
import com.library.zomato.ordering.utils.LocationAnalytics
import com.library.zomato.ordering.utils.SCREEN_FAILURE_TYPE
import com.library.zomato.ordering.utils.ScreenFailureLogger
import com.library.zomato.ordering.zStories.ZStoriesNetworkCommunicator
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.ResponseCallback
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.ui.android.tracker.UiTracker
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import kotlinx.coroutines.CoroutineScope
import retrofit2.Call
import retrofit2.Response
import java.io.InterruptedIOException
import java.net.URLEncoder

open class SearchResultsNetworkSource : BaseSearchResultsRepo {

    /**
     * Created once per instance and also handed out through getNetwork.
     */
    private val searchApi: SearchApi = ZomatoNetworkHelper.createService(SearchApi::class.java)
    /**
     * Holds only the latest request; fetchSearchResults and reset cancel it, and a cancelled
     * call's failure is dropped in ResultsCallback unless its cause is an InterruptedIOException.
     */
    private var currentCall: Call<SearchAPIResponse>? = null

    final override fun reset() {
        currentCall?.cancel()
    }

    final override suspend fun executeApiCall(url: String?, data: ApiCallActionData?): Any? {
        return ZStoriesNetworkCommunicator.fetchLockdownApiService(url.orEmpty(), null, data)
    }

    override fun fetchSearchResults(data: SearchResultsAPIRequestData,
                                    callback: ResponseCallback<SearchAPIResponse>,
                                    scope: CoroutineScope?) {
        // Cancelling first means an older query's call ends in onFailureImpl, which drops it
        // unless the cause is an InterruptedIOException.
        currentCall?.cancel()

        // A URL supplied with the action data wins; otherwise the result type's default URL is
        // used.
        val url = StringBuilder(data.apiData?.url ?: data.searchResultType.getUrl())
        // The GET branch carries every parameter in the URL after a '?', in no fixed order since
        // the map is a HashMap; the POST branch sends the same map as the body.
        if (shouldUseNewSearchAPIs(url.toString())) {
            // new APIs
            val params = SearchRequestUtils.buildQueryString(data)
            url.append("?").append(params)
            currentCall = searchApi.getSearchResults(url.toString())
        } else {
            val queryMap = SearchRequestUtils.buildQueryMap(data)
            currentCall = searchApi.postSearchResults(url.toString(), queryMap)
        }
        // The URL and the tracking fields are passed on only to log empty results and failures.
        currentCall?.enqueue(ResultsCallback(callback, url.toString(), data.subTabPageType, data.searchPageTrackingData))
    }

    // query string requests are only used while Akamai caching is not disabled
    private fun shouldUseNewSearchAPIs(url: String?): Boolean {
        // True only when the two flags are not both on and the URL contains one of the three v2
        // paths. The preference defaults to true, so with no stored value the remote flag alone
        // decides the first part. A null URL gives false.
        return !(SharedPrefs.getBoolean("disable_akamai_caching", true) &&
                FirebaseRemoteConfig.getInstance().getValue("disable_akamai_caching_firebase").asBoolean()) &&
                (url?.run{
                contains(SearchApi.searchResultsV2Url) ||
                contains(SearchApi.healthyDishesV2Url) ||
                contains(SearchApi.itemsV2Url)
            } ?: false)
    }

    final override fun getNetwork(): SearchApi {
        return searchApi
    }

    class ResultsCallback(val resultsCallback: ResponseCallback<SearchAPIResponse>,
                          val requestUrl: String? = null,
                          val subTabPageType: String? = null,
                          val searchPageTrackingData: SearchV14Activity.SearchPageTrackingData? = null) :
            BaseRetrofitCallback<SearchAPIResponse>() {
        override fun onResponseImpl(call: Call<SearchAPIResponse>?, response: Response<SearchAPIResponse>?) {
            val responseData = response?.body()
            if (responseData != null) {
                // A response whose only result is a filter_info_card snippet, matched ignoring
                // case, is treated as no results. The server message, or the no_results string
                // when that message is missing or empty, is logged and passed as the failure
                // message.
                if (responseData.results?.size == 1) {
                    val resultData = responseData.results?.getOrNull(0)
                    val snippetType = resultData?.layoutData?.snippetType
                    if ("filter_info_card".equals(snippetType, true)) {
                        val errorMessage = responseData.errorMessage?.text?.takeIf { it.isNotEmpty() } ?: ResourceHelper.getString(R.string.no_results)
                        SearchRequestUtils.logEmptySearchResultEvent(errorMessage, requestUrl, subTabPageType)
                        resultsCallback.onFailure(Throwable(errorMessage))
                        return
                    }
                }
                resultsCallback.onSuccess(responseData)
                return
            }
            // Reached only when the body is null, so this failure carries an empty message.
            val failureMessage = response?.body()?.errorMessage?.text ?: ""
            resultsCallback.onFailure(Throwable(failureMessage))
        }

        override fun onFailureImpl(call: Call<SearchAPIResponse>?, t: Throwable?) {
            val cause = t?.cause
            // Cancelled calls end silently unless the cause is an InterruptedIOException; that
            // case is counted as a handled timeout under searchCallTag and then logged like any
            // other failure.
            if (call != null && call.isCanceled &&
                    cause !is InterruptedIOException) {
                return
            }
            if (cause is InterruptedIOException && call != null && call.isCanceled) {
                LocationAnalytics.trackTimeoutHandled(searchCallTag)
            }
            // Failures are logged under the page's screen failure type, falling back to the home
            // search type, and the caller always receives a null throwable rather than t.
            ScreenFailureLogger.logScreenFailure(searchPageTrackingData?.screenFailureType ?: SCREEN_FAILURE_TYPE.HOME_SEARCH_SCREEN_FAILURE,
                    t?.localizedMessage.orEmpty(), requestUrl.orEmpty(), throwable = t)
            UiTracker.trackErrorMessage(t?.localizedMessage)
            resultsCallback.onFailure(null)
        }
    }

    /**
     * A named companion, so its members are reached both as SearchRequestUtils members and
     * directly on the class.
     */
    companion object SearchRequestUtils {

        const val searchCallTag: String = "search_results_call"

        /**
         * Turns the request map into a query string and drops null values. The v2 postback and
         * previous-search strings are appended as they are, without a key. Strings, ints and
         * booleans become key=value. Anything else is serialised with Gson and flattened, so each
         * leaf becomes its own pair, with the key repeated for array items.
         */
        fun buildQueryString(data: SearchResultsAPIRequestData): String {
            val queryMap = buildQueryMap(data)
            val stringBuilder = StringBuilder()
            queryMap.filter { it.value != null }.forEach {
                if((it.key == "postback_params_v2" || it.key == "previous_search_params_v2") && it.value is String){
                    appendQueryParam(stringBuilder, null, it.value?.toString() ?: "")
                } else if (it.value is String || it.value is Int || it.value is Boolean) {
                    appendQueryParam(stringBuilder, it.key, it.value?.toString() ?: "")
                } else {
                    // Take params from maps/json depending on it and flatten JSON as string
                    val keyMap = HashMap<String, MutableList<String>>()
                    flattenJsonInto(it.key, keyMap, ZomatoNetworkHelper.getGson2().fromJson(ZomatoNetworkHelper.getGson2().toJson(it.value), JsonElement::class.java))
                    // keyMap is a HashMap, so the order of the flattened parameters is not fixed.
                    keyMap.forEach { keyMapEntry->
                        val key = keyMapEntry.key
                        keyMapEntry.value.forEach { value ->
                            appendQueryParam(stringBuilder, key, value)
                        }
                        // Each post_filters value is parsed as a JSON object, and the values of
                        // its entries are re-serialised and concatenated. The result is Base64
                        // encoded, URL-safe, with no padding or line breaks, and sent as
                        // post_filters_hash.
                        if(key == "post_filters") {
                            // Create base64 hashes for post_filters values
                            val stringForB64 = StringBuilder()
                            keyMapEntry.value.forEach { filtersObject->
                                val kObject = ZomatoNetworkHelper.getGson2().fromJson(filtersObject, JsonObject::class.java)
                                kObject.entrySet().forEach { stringForB64.append(ZomatoNetworkHelper.getGson2().toJson(it.value)) }
                            }
                            val base64Post_filters = Base64.encodeToString(stringForB64.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
                            appendQueryParam(stringBuilder, "post_filters_hash", base64Post_filters)
                        }
                    }
                }
            }
            return stringBuilder.toString()
        }

        private fun appendQueryParam(stringBuilder: StringBuilder, key: String?, value: String) {
            // Empty values are skipped before any '&' is written, so they add nothing to the
            // query.
            if(value.isEmpty()) {
                // exit if the value is empty
                return
            }
            if (stringBuilder.isNotEmpty()) {
                stringBuilder.append("&")
            }
            // Without a key, the value is written only when it already contains '=', and then it
            // is written unencoded. With a key, only the value is URL-encoded as UTF-8.
            if (key.isNullOrEmpty() && value.contains("=")) {
                // value containing '=' boolean
                stringBuilder.append(value)
            } else if (!key.isNullOrEmpty()) {
                stringBuilder.append(key)
                if(!value.startsWith("=")) { stringBuilder.append("=") } // append '=' unless the value already starts with '='
                stringBuilder.append(URLEncoder.encode(value, Charsets.UTF_8.name()))
            }
        }

        /**
         * Flattens JSON into lists of values per key, joining nested keys with no separator. For
         * example, key f with {"a":{"b":[1,2]}} gives fab -> ["1","2"]. Nulls are skipped and
         * array items share the parent key.
         */
        private fun flattenJsonInto(jsonKey: String, map: HashMap<String, MutableList<String>>, json: JsonElement) {
            when (json) {
                is JsonNull -> return
                is JsonPrimitive -> {
                    val value = json.asJsonPrimitive.asString
                    // Together with the assignment below, this appends to the key's list, starting
                    // a new list when there is none.
                    val existingList = map[jsonKey]?.takeIf { it.isNotEmpty() } ?: mutableListOf()
                    existingList.add(value) // append value to existing list
                    map[jsonKey] = existingList // <-- replace the new list, with appended one.
                    return
                }
                is JsonArray -> {
                    json.forEach {
                        flattenJsonInto(jsonKey.toString(), map, it)
                    }
                    return
                }
                is JsonObject -> {
                    val jsonObj = json.asJsonObject
                    jsonObj.keySet().forEach { key ->
                        val value = jsonObj.get(key)
                        var stringKey = key
                        if (!jsonKey.isNullOrEmpty()) {
                            stringKey = "$jsonKey$key"
                        }
                        flattenJsonInto(jsonKey = stringKey, map = map, json = value)
                    }
                }
            }
        }

        /**
         * Parses a JSON object string into a map; a null string, or any exception (which is
         * reported to CrashReporter), yields an empty map.
         */
        fun parseMap(stringMap: String?): Map<String, Any?> {
            try {
                stringMap?.let {
                    val type = object : TypeToken<Map<String, Any?>>() {}.type
                    return ZomatoNetworkHelper.getGson2().fromJson(it, type)
                }
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }
            return emptyMap()
        }


        /**
         * Builds the parameters used by both the GET and POST paths. The fixed location, paging,
         * count of 10, gold mode and contextual fields come first, then the optional fields, each
         * only when it is non-null.
         */
        fun buildQueryMap(data: SearchResultsAPIRequestData): HashMap<String, Any?> {
            val params = HashMap<String, Any?>()
            params["location"] = SearchRequestFactory.buildRequest()
            params["load_more"] = data.loadMore
            params["page_index"] = data.pageIndex.toString()
            params["count"] = 10
            params["is_gold_mode_on"] = data.isGoldModeOn
            params["app_contextual_params"] = AppContextualParamsHelper.buildAppContextualParams()

            data.additionalFilters?.let {
                params["additional_filters"] = it
            }
            data.postBackParams?.let {
                params["postback_params"] = it
            }
            data.previousSearchParams?.let {
                params["previous_search_params"] = it
            }
            // The v2 fields are added under the same flag test as shouldUseNewSearchAPIs; in
            // buildQueryString they are the only values appended without a key.
            if (!(SharedPrefs.getBoolean("disable_akamai_caching", true) &&
                            FirebaseRemoteConfig.getInstance().getValue("disable_akamai_caching_firebase").asBoolean())) {
                data.postBackParamsV2?.let {
                    params["postback_params_v2"] = it
                }
                data.previousSearchParamsV2?.let {
                    params["previous_search_params_v2"] = it
                }
            }
            data.searchKeyword?.let {
                params["keyword"] = it
            }
            data.requestType?.let {
                params["request_type"] = when(it) {
                    RequestType.INITIAL -> ""
                    RequestType.LOAD_MORE -> ""
                    RequestType.PRE_FETCH -> ""
                    RequestType.PULL_TO_REFRESH -> ""
                    else -> ""
                }
            }
            // The request's queryMap and then the parsed postBodyParams are merged in after the
            // built fields, with postBodyParams last.
            val postBody = data.queryMap
            val postBodyParams = parseMap(data.postBodyParams)
            CommonUtils3.copyNonEmptyKeys(params, postBody)
            CommonUtils3.copyNonEmptyKeys(params, postBodyParams)
            return params
        }

        /**
         * Records an empty result twice. It is logged as a custom event, with the sub-tab type and
         * the request URL as descriptions. It is also logged as an app error carrying device,
         * network and connection details, the error message and the request URL.
         */
        fun logEmptySearchResultEvent(error: String?,
                                      requestUrl: String?,
                                      subTabType: String?) {
            JumboLogger.logEvent(CustomEventMetric.TrackingEvent().apply {
                type = "EMPTY_SEARCH_RESULTS"
                description = subTabType ?: ""
                description2 = requestUrl ?: ""
            }.build())
            JumboLogger.logAppError(AppErrorMetric.Builder().apply {
                appType = ZomatoNetworkHelper.getAppId()
                appVersion = ZomatoNetworkHelper.getClientId()
                deviceName = String.format("", Build.MANUFACTURER, Build.MODEL)
                osVersion = "" + Build.VERSION.SDK_INT
                networkType = NetworkUtils.getNetworkTypeName()
                networkOperator = NetworkUtils.getCarrierName()

                errorMessage = error ?: ""

                eventName = "EMPTY_SEARCH_RESULTS"
                errorContext = ZomatoNetworkHelper.getPackageSignature()
                isConnected = NetworkUtils.isNetworkConnected()
            }.build(), requestUrl ?: "")
        }
    }
}
