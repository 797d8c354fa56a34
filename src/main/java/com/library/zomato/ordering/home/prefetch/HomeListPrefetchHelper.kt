/*
 * Prefetches search results for the tabs around the selected home tab and caches them so that
 * switching tabs can show data without waiting. triggerPreFetch picks a window of neighbouring tab
 * items, maps each to a cache key with resolveTabId, and hands it to fetchPrefetchedResult, which
 * builds request parameters and enqueues a network call. PrefetchResponseCallback receives the
 * response and can pass it to storeSearchResponse, which fills prefetchedResults. Screens later
 * read entries through consumePrefetchedResult. The maps, configs and currentTabKey are shared
 * mutable state, so tabItemsById, prefetchConfigs, cacheExpiryOffsets and coroutineScope must be
 * set before a prefetch is triggered.
 */
package com.library.zomato.ordering.home.prefetch

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.orderscheduling.OrderSchedulingConstants
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.data.ResultPreFetchConfig
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.filterv14.getAppliedFilterKeys
import com.library.zomato.ordering.searchv14.network.SearchApi
import com.library.zomato.ordering.searchv14.source.SearchResultsNetworkSource
import com.library.zomato.ordering.utils.CommonUtils3
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.lib.data.action.OpenTabActionData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.lang.ref.WeakReference
import java.util.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.Call

class HomeListPrefetchHelper(val searchNetwork: SearchApi? = null) {
    /**
     * Cached results keyed by the resolved tab id from resolveTabId, such as a parent id joined
     * directly to a sub-tab id.
     */
    var prefetchedResults = HashMap<String, PrefetchedResultModel>()
    /**
     * Tab items per root tab, looked up with currentTabKey to find neighbours of the selected tab.
     */
    var tabItemsById = HashMap<String, List<BaseTabSnippetItem>>()
    /**
     * In-flight calls keyed by the same id as prefetchedResults, so a newer request for a tab can
     * cancel the older one.
     */
    var pendingRequests = HashMap<String, Call<SearchAPIResponse>?>()
    var tracker = PrefetchTracker()
    var appliedFilters = HashMap<String, MutableSet<String>>()
    // Whether applied filters are kept per root tab (true) or shared by all tabs; set by the search prefetch store.
    var tabWiseFilters: Boolean? = null
    var prefetchEnabled: Boolean? = null
    /**
     * The value "0" selects the root-level branches in resolveTabId, triggerPreFetch and
     * fetchPrefetchedResult; any other value is treated as a nested tab level.
     */
    var currentTabKey: String = "0"
    val separator: String = "_"
    var coroutineScope: CoroutineScope? = null
    /**
     * Held weakly, so once the provider is collected, buildRequestParams adds no default params
     * and uses an empty filter key.
     */
    var paramsProviderRef: WeakReference<PrefetchParamsProvider>? = null

    /**
     * Both maps are keyed by currentTabKey; a missing config with a positive expiry offset enables
     * fallback prefetching.
     */
    var prefetchConfigs: HashMap<String, ResultPreFetchConfig?>? = null
    var cacheExpiryOffsets: HashMap<String, Long?>? = null

    var prefetchJob: Job? = null

    /**
     * Cancels every enqueued network call and the coroutine that schedules new ones; cached
     * results are kept.
     */
    fun cancelPrefetches() {
        pendingRequests.values.forEach { it?.cancel() }
        pendingRequests.clear()
        prefetchJob?.cancel()
    }

    /**
     * Maps a tab item to its cache key and says whether it must be refetched. At root level with
     * parent "p" and sub "s", item "p" gives "ps", while any other item keeps its own id and is
     * forced. Without both parent and sub ids, the root id is used. At a nested level, the key is
     * the parent id joined to the item id.
     */
    fun resolveTabId(
        itemTabId: String?,
        rootTabId: String?,
        parentTabId: String?,
        subTabId: String?,
    ): Pair<String?, Boolean> {
        var actualId: String? = rootTabId
        var forceFetch = false
        if (currentTabKey == "0") {
            if (parentTabId != null && subTabId != null) {
                if (itemTabId == parentTabId) {
                    actualId = "$parentTabId$subTabId"
                } else {
                    actualId = itemTabId ?: ""
                    forceFetch = true
                }
            }
        } else {
            actualId = "$parentTabId$itemTabId"
        }
        return Pair(actualId, forceFetch)
    }

    fun triggerPreFetch(
        rootTabId: String?,
        parentTabId: String?,
        subTabId: String?,
        forceFetch: Boolean = false,
    ) {
        // A null root id means there is no tab context to resolve ids against, so nothing is
        // prefetched.
        if (rootTabId == null) return

        prefetchJob =
            coroutineScope
                ?.launch {
                    // The request id travels to trackPrefetchedResult as the source of any cached
                    // result discarded by this run.
                    val requestId =
                        if (forceFetch) {
                            "filter_changed"
                        } else {
                            "tab_changed"
                        }
                    val itemsForCurrentRoot = tabItemsById[currentTabKey]
                    // The selected tab is the parent at root level or the sub-tab when nested,
                    // matched against item ids case-insensitively.
                    val actualId = if (parentTabId != null && subTabId != null) {
                        if (currentTabKey == "0") parentTabId else subTabId
                    } else {
                        rootTabId
                    }
                    val selectedIndex = itemsForCurrentRoot?.indexOfFirst { it.id.equals(actualId, ignoreCase = true) }
                    val config = prefetchConfigs?.get(currentTabKey)
                    val edgeCount = config?.edgeTabPrefetchCount ?: 0
                    val midCount = config?.midTabPrefetchCount ?: 0
                    // Range of neighbouring tabs to prefetch around the selected one
                    val (fromIndex, uptoIndex) =
                        when (selectedIndex) {
                            -1 -> {
                                Pair(0, 0)
                            }

                            0 -> {
                                Pair(0, edgeCount)
                            }

                            itemsForCurrentRoot?.size?.minus(1) -> {
                                if (selectedIndex != null) {
                                    Pair(selectedIndex - edgeCount, selectedIndex)
                                } else {
                                    Pair(0, 0)
                                }
                            }

                            else -> {
                                val start = if (selectedIndex != null) selectedIndex - midCount else 0
                                val end = start + midCount.times(2)
                                Pair(start, end)
                            }
                        }

                    // Out-of-range indices give a null item, and fetchPrefetchedResult then skips
                    // the request because tabData has no id.
                    for (index in fromIndex..uptoIndex) {
                        val item = itemsForCurrentRoot?.getOrNull(index)
                        val itemTabId = item?.id ?: ""

                        val resolved = resolveTabId(itemTabId, rootTabId, parentTabId, subTabId)
                        val resolvedTabId = resolved.first
                        val resolvedForceFetch = resolved.second

                        val modelToUse = resolvedTabId?.let { prefetchedResults[it] }
                        fetchPrefetchedResult(modelToUse, resolvedTabId, item, requestId, resolvedForceFetch)
                    }
                    // On a filter change, configured forced ids are also refetched even outside
                    // the window; these are matched to items case-sensitively.
                    if (forceFetch) {
                        val forcedIds = config?.forcedPreFetchIds
                        if (!forcedIds.isNullOrEmpty()) {
                            for (forcedId in forcedIds) {
                                val item = itemsForCurrentRoot?.firstOrNull { it.id.equals(forcedId) }
                                val resolved = resolveTabId(forcedId, rootTabId, parentTabId, subTabId)
                                val resolvedTabId = resolved.first
                                val resolvedForceFetch = resolved.second
                                val modelToUse = resolvedTabId?.let { prefetchedResults[it] }
                                fetchPrefetchedResult(modelToUse, resolvedTabId, item, requestId, resolvedForceFetch)
                            }
                        }
                    }
                }
        prefetchJob?.start()
    }

    /**
        Stores the fetched search results into the prefetchedResults cache against the given resultId.
        If an entry already exists and more results are being loaded, appends the new results to the previous list.
        Updates filters and validity as well; new entries also get a unique ID.
     */
    fun storeSearchResponse(
        resultId: String?,
        result: SearchAPIResponse,
        isPrefetchedResult: Boolean?,
        requestType: RequestType,
        resultUniqueId: String?,
    ) {
        // An entry is updated in place when present, so its unique id and prefetchedAt time stay
        // as first stored and the expiry window keeps counting from then.
        if (resultId == null) return
        if (prefetchedResults.containsKey(resultId)) {
            val preResponse = prefetchedResults[resultId] as PrefetchedResultModel
            val newResultList = ArrayList<SnippetResponseData>()
            // Appending happens only for LOAD_MORE with earlier results. Any other request type
            // replaces the list and refreshes filter info and applied filter keys from the new
            // response.
            if (!preResponse.results.isNullOrEmpty() && requestType == RequestType.LOAD_MORE) {
                preResponse.results?.let { newResultList.addAll(it) }
            } else {
                preResponse.filterInfo = result.filterInfo
                preResponse.appliedFilterList = preResponse.filterInfo?.getAppliedFilterKeys() ?: HashSet()
            }
            if (result.results != null) {
                newResultList.addAll(result.results!!)
            }
            preResponse.searchResponse = result
            preResponse.results = newResultList
            // A null flag keeps the entry's earlier prefetched state rather than resetting it.
            preResponse.isPrefetchedResult = isPrefetchedResult ?: preResponse.isPrefetchedResult
            preResponse.isValidNow = true
            prefetchedResults[resultId] = preResponse
        } else {
            val preResponse = PrefetchedResultModel()
            preResponse.isPrefetchedResult = isPrefetchedResult ?: false
            preResponse.searchResponse = result
            preResponse.filterInfo = result.filterInfo
            preResponse.appliedFilterList = preResponse.filterInfo?.getAppliedFilterKeys() ?: HashSet()
            preResponse.resultId = resultId
            preResponse.currentState = null
            preResponse.isValidNow = true
            preResponse.resultUniqueId = resultUniqueId ?: generateUniqueId()
            preResponse.prefetchedAt = System.currentTimeMillis()
            // An empty result list leaves results unset on a new entry.
            result.results?.let {
                if (it.isNotEmpty()) {
                    preResponse.results = ArrayList(it)
                }
            }
            prefetchedResults[resultId] = preResponse
        }
    }

    fun fetchPrefetchedResult(
        resultModel: PrefetchedResultModel?,
        actualTabId: String?,
        tabData: BaseTabSnippetItem?,
        requestId: String?,
        forceFetch: Boolean,
    ) {
        // An id of the form "a->b" is split. At root level the first part is compared with the
        // tab, or the whole id if there is no arrow; at a nested level only the second part is
        // compared.
        val pair = actualTabId?.splitArrowPair()
        var effectiveTabId = pair?.first
        if (currentTabKey == "0") {
            if (effectiveTabId == null || pair?.second == null) {
                effectiveTabId = actualTabId
            }
        } else {
            effectiveTabId = pair?.second
        }
        // A request is sent only for a tab with an id, whose id differs from the compared part,
        // and whose cached result can no longer be served according to isResultExpired.
        val shouldFetch =
            tabData?.id != null &&
                !effectiveTabId.equals(tabData.id, ignoreCase = true) &&
                !isResultExpired(actualTabId)
        if (!shouldFetch) return

        // The stale call and cached entry are dropped before refetching, and the old model is
        // reported as discarded.
        actualTabId?.let {
            pendingRequests[it]?.cancel()
            pendingRequests.remove(it)
        }
        actualTabId?.let { prefetchedResults.remove(it) }
        if (resultModel != null) {
            trackPrefetchedResult(resultModel, requestId)
        }

        val tabId = actualTabId ?: ""
        val clickActionData = tabData?.clickAction?.actionData as? OpenTabActionData
        val previousSearchParams = resultModel?.searchResponse?.previousSearchParams
        val previousSearchParamsV2 = resultModel?.searchResponse?.previousSearchParamsV2
        // A cached response supplies its applied filter keys; otherwise the tab's click action
        // post body supplies extra params.
        val requestParams = if (resultModel?.searchResponse != null) {
            buildRequestParams(resultModel.appliedFilterList, null)
        } else {
            buildRequestParams(null, clickActionData)
        }
        @Suppress("UNCHECKED_CAST")
        val searchRequestData = BaseSearchResultsRepo.SearchResultsAPIRequestData(
            searchKeyword = null,
            postBackParams = null,
            postBackParamsV2 = null,
            previousSearchParams = previousSearchParams,
            previousSearchParamsV2 = previousSearchParamsV2,
            loadMore = false,
            queryMap = requestParams as HashMap<String, Any>,
            orderSchedulingId = OrderSchedulingConstants.text,
            requestType = RequestType.PRE_FETCH
        )

        val requestCallback = PrefetchResponseCallback(this@HomeListPrefetchHelper, tabId, resultModel, forceFetch)

        // A POST with a query map is used only when both the stored preference and the Firebase
        // remote value are true; otherwise the params are encoded into the GET URL.
        val isAkamaiCaching = SharedPrefs.getBoolean("disable_akamai_caching", true)
        val isRemoteConfigEnabled = isAkamaiCaching &&
            FirebaseRemoteConfig.getInstance().getValue("disable_akamai_caching_firebase").asBoolean()
        val searchResultsCall: Call<SearchAPIResponse>? = if (isRemoteConfigEnabled) {
            val params = SearchResultsNetworkSource.SearchRequestUtils.buildQueryMap(searchRequestData)
            val path = searchRequestData.searchResultType.url
            searchNetwork?.postSearchResults(path, params)
        } else {
            val encodedParams = SearchResultsNetworkSource.SearchRequestUtils.buildQueryString(searchRequestData)
            val path = searchRequestData.searchResultType.url + "?" + encodedParams
            searchNetwork?.getSearchResults(path)
        }

        searchResultsCall?.enqueue(SearchResultsNetworkSource.ResultsCallback(requestCallback))
        // When actualTabId is null, the call is stored under an empty key, so this cancel also
        // clears an earlier call stored under that key.
        pendingRequests[tabId]?.cancel()
        pendingRequests[tabId] = searchResultsCall
    }

    fun buildRequestParams(
        filterList: Set<String>?,
        clickActionData: OpenTabActionData?,
    ): HashMap<String, Any?> {
        val resultParams = HashMap<String, Any?>()
        // Defaults go in first, and the post body is copied last, so its entries are added on top
        // of the defaults and filters.
        val defaultParams = paramsProviderRef?.get()?.getDefaultParams()
        CommonUtils3.copyNonEmptyKeys(resultParams, defaultParams)

        val filterKey = paramsProviderRef?.get()?.getFilterKey().orEmpty()
        // A non-empty filter set is used as is; otherwise the whole appliedFilters map is sent
        // under the filter key.
        resultParams[filterKey] = filterList?.takeIf { it.isNotEmpty() } ?: appliedFilters

        if (clickActionData != null) {
            val postBody = parsePostBody(clickActionData)
            CommonUtils3.copyNonEmptyKeys(resultParams, postBody)
        }
        return resultParams
    }

    /**
     * Returns the cached model for a tab and logs a "pre_loaded_viewed" event once per model. The
     * model must be a prefetched result with a unique id, and isTracked stops the event from
     * repeating on later reads.
     */
    fun consumePrefetchedResult(tabId: String?): PrefetchedResultModel? {
        val resultModel = prefetchedResults[tabId]
        if (resultModel != null && !resultModel.isTracked &&
            resultModel.resultUniqueId != null &&
            resultModel.isPrefetchedResult
        ) {
            tracker.trackEvent(tabId ?: "", "pre_loaded_viewed", resultModel.resultUniqueId ?: "", "", "")
            prefetchedResults[tabId]?.isTracked = true
        }
        return resultModel
    }

    fun generateUniqueId(): String {
        // Joins a random long, which may be negative, with the current millis, as in "-123_456".
        val resultUniqueId = Random().nextLong().toString() + separator + System.currentTimeMillis()
        return resultUniqueId
    }

    fun isPrefetchEnabled(): Boolean {
        // Prefetching is on when the current tab's config does not disable it, or, without a
        // config, when fallback applies.
        val configEnabled = prefetchConfigs?.get(currentTabKey)?.let { it.shouldDisablePrefetching != true } == true
        return configEnabled || isFallbackPrefetchEnabled()
    }

    fun isFallbackPrefetchEnabled(): Boolean {
        val hasNoConfig = prefetchConfigs?.get(currentTabKey) == null
        val hasValidOffset = cacheExpiryOffsets?.get(currentTabKey)?.let { it > 0L } == true
        return hasNoConfig && hasValidOffset
    }

    // True while the tab's cached result may still be served (a prefetched one until its expiry offset has passed);
    // callers then serve it instead of fetching the tab again.
    fun isResultExpired(tabId: String?): Boolean {
        val model = tabId?.let { prefetchedResults[it] } ?: return false
        if (model.searchResponse != null && model.isValidNow) {
            if (model.isPrefetchedResult || isFallbackPrefetchEnabled()) {
                val prefetchTime = model.prefetchedAt
                // A missing offset counts as 0, so the result can be served only within the same
                // millisecond it was prefetched. With prefetchedAt 1000 and an offset 500, it can
                // be served until 1500.
                val expiry = cacheExpiryOffsets?.get(currentTabKey) ?: 0L
                return if (System.currentTimeMillis() <= prefetchTime + expiry) {
                    true
                } else {
                    false
                }
            } else {
                // A valid result that was not prefetched, with fallback off, has no expiry.
                return true
            }
        }
        return false
    }

    /**
     * Reports a cached result as discarded, but only when it has both a stored id and a unique id.
     */
    fun trackPrefetchedResult(
        model: PrefetchedResultModel?,
        source: String?,
    ) {
        val storedId = model?.resultId
        val uniqueId = model?.resultUniqueId
        if (storedId != null && uniqueId != null) {
            tracker.trackDiscarded(storedId, uniqueId, source)
        }
    }

    /**
     * Supplies base query params and the key under which filters are sent.
     */
    interface PrefetchParamsProvider {
        fun getDefaultParams(): HashMap<String, Any?>?
        fun getFilterKey(): String?
    }

    companion object {
        /**
         * Reads the click action's post body as a map; a parse failure is logged and gives null,
         * as does a body that is not a HashMap.
         */
        fun parsePostBody(clickActionData: OpenTabActionData?): HashMap<String, Any?>? {
            try {
                return ZomatoNetworkHelper.getStoredObject(HashMap::class.java, (clickActionData?.postBody)) as? HashMap<String, Any?>
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }
            return null
        }
    }

    /**
     * Returns null for strings without "->" and for a null receiver. For "a->b" it returns ("a",
     * "b"), and for "a->b->c" it returns ("a", "b"), dropping any extra parts.
     */
    fun String?.splitArrowPair(): Pair<String?, String?>? {
        if (this != null && !this.contains("->")) return null
        val arrowList =
            this?.split("->")?.takeIf {
                (it.size) > 1
            }

        return if (arrowList != null) {
            Pair(
                arrowList.getOrNull(0),
                arrowList.getOrNull(1),
            )
        } else {
            null
        }
    }
}
