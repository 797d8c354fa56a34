/*
 * Keeps the selected search tab ids, the applied filter keys and the helper's cache of prefetched
 * results in step with one another. Tab choices arrive through prefetchTab and selectTab, and
 * network responses arrive through onSearchResponse. Outgoing requests pass through
 * onBeforeRequest and then tryServeFromCache. currentTabId joins the selected ids of the tab rows
 * and is the key for cached results and in-flight requests, so cache reads and writes depend on
 * the last prefetchTab or onSearchResponse call having set it. Filter changes reach every tab or
 * only the current one, depending on the helper's tabWiseFilters flag.
 */
package com.library.zomato.ordering.searchv14.prefetch

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.home.prefetch.HomeListPrefetchHelper
import com.library.zomato.ordering.home.prefetch.PrefetchedResultModel
import com.library.zomato.ordering.searchv14.BaseSearchResultsRepo
import com.library.zomato.ordering.searchv14.data.ResultPreFetchConfig
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardData2
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import kotlinx.coroutines.CoroutineScope
import java.lang.ref.WeakReference

/**
 * onReset is the one open hook for subclasses; all other members are fixed here.
 */
abstract class BaseSearchPrefetch : SearchPrefetchStore {
    /**
     * Receives the cached result, or null on a miss, each time tryServeFromCache finds a call
     * cacheable.
     */
    private val prefetchedResultLiveData: MutableLiveData<PrefetchedResultModel?> = MutableLiveData()
    /**
     * The (key, id) of the last prefetchTab call; onSearchResponse reads it when a tab row in the
     * response has no tab snippet.
     */
    private var tabPair: Pair<String?, String?>? = null
    /**
     * Key for the selected tab in the helper's maps: the rows' selected ids joined with no
     * separator, e.g. "a" and "b" give "ab". It starts empty, so the appending in onSearchResponse
     * begins from nothing.
     */
    private var currentTabId: String? = ""
    /**
     * Parts of currentTabId last sent to triggerPreFetch; only updatePrefetchState writes them.
     */
    private var pairFirst: String? = null
    private var pairSecond: String? = null
    /**
     * Set when a left-row id with no remembered right-row id is chosen, so the next
     * onSearchResponse rebuilds currentTabId from the response's tabs.
     */
    private var tabRefreshPending = false
    /**
     * Stays true until the first response with results; while it is true, onBeforeRequest marks
     * every request as INITIAL.
     */
    private var isInitialRequest = true
    /**
     * Set by setRefreshing and consumed by the next onBeforeRequest.
     */
    private var pendingRefresh: Boolean? = null
    /**
     * Selected id per tab row, keyed by row position "0" or "1"; it is also exposed as
     * extraParams.
     */
    private var tabIds: HashMap<String?, String?> = hashMapOf()
    /**
     * For each left-row id, the right-row id last selected with it, so returning to a left tab
     * restores the full pair; exposed as the headers.
     */
    private var tabKeyMap: HashMap<String?, String?> = hashMapOf()

    override val extraParams: HashMap<String?, String?> get() = tabIds
    override fun getPrefetchResultLiveData() = prefetchedResultLiveData
    override val selectedTabInfo: Pair<String?, String?>? get() = tabPair
    override val tabToIdsMap get() = prefetchHelper.appliedFilters
    /**
     * When prefetching is off this returns null without reaching the helper's cache.
     */
    override val prefetchedResult get() = if (prefetchHelper.isPrefetchEnabled())
        prefetchHelper.consumePrefetchedResult(currentTabId)
    else null
    override fun isPrefetchEnabled() = prefetchHelper.isPrefetchEnabled()
    override val prefetchKey get() = prefetchHelper.currentTabKey
    override val selectedTabId get() = currentTabId.orEmpty()
    override fun getHeaders() = tabKeyMap
    /**
     * Null when no cached entry exists for the current tab; restoreState is what writes this
     * state.
     */
    override fun getSavedState(): Parcelable? =
        prefetchHelper.prefetchedResults[currentTabId.orEmpty()]?.currentState

    // Merge the given IDs to generate search request keys
    private fun mergeIds(first: String, second: String): String = when {
        // An empty side yields the other side unchanged, e.g. ("", "b") gives "b" while ("a", "b")
        // gives "ab".
        first.isEmpty() -> second
        second.isEmpty() -> first
        else -> first + second
    }

    // Id of the selected item of a tab snippet
    private fun parseTabIds(snippet: BaseTabSnippet) =
        snippet.items?.firstOrNull { it.isSelected == true }?.id

    override fun setPrefetchParamsProvider(listener: HomeListPrefetchHelper.PrefetchParamsProvider?) {
        // Held weakly, so the helper does not keep the provider alive.
        prefetchHelper.paramsProviderRef = WeakReference(listener)
    }

    override fun addFilters(appliedKeys: Set<String>?) {
        // A null set counts as empty, so the steps below still create the tab's filter entry.
        val appliedKeys = appliedKeys.orEmpty()
        val helper = prefetchHelper
        // Filters live under the whole tab id or, when the helper splits it into a pair, under the
        // pair's first part, so sub-tabs with the same first part share one set.
        val tabId = currentTabId
        val pair = prefetchHelper.run { tabId.splitArrowPair() }
        // Nothing is recorded until a tab id is known.
        if (!tabId.isNullOrEmpty()) {
            val filters = helper.appliedFilters
            // Shared mode (tabWiseFilters null or false): make sure the current tab has a set,
            // then add the keys to every set so all tabs carry the same filters.
            if (helper.tabWiseFilters != true) {
                if (pair == null) {
                    // With no sets yet, the new set is the only one, so filling it alone equals
                    // filling all.
                    if (filters.isEmpty()) {
                        filters[tabId] = LinkedHashSet()
                        filters[tabId]?.addAll(appliedKeys)
                    } else {
                        if (filters[tabId] == null) {
                            filters[tabId] = LinkedHashSet()
                        }
                        for (entry in filters) {
                            entry.value.addAll(appliedKeys)
                        }
                    }
                } else if (filters.isEmpty()) {
                    filters[pair.first ?: ""] = LinkedHashSet()
                    filters[pair.first ?: ""]?.addAll(appliedKeys)
                } else {
                    if (filters[pair.first ?: ""] == null) {
                        filters[pair.first ?: ""] = LinkedHashSet()
                    }
                    for (entry in filters) {
                        entry.value.addAll(appliedKeys)
                    }
                }
            } else if (pair == null) {
                if (filters[tabId] == null) {
                    filters[tabId] = LinkedHashSet()
                }
                filters[tabId]?.addAll(appliedKeys)
            } else {
                if (filters[pair.first ?: ""] == null) {
                    filters[pair.first ?: ""] = LinkedHashSet()
                }
                filters[pair.first ?: ""]?.addAll(appliedKeys)
            }

            // Apply the keys to the cached results
            if (helper.tabWiseFilters != true) {
                for (entry in helper.prefetchedResults) {
                    entry.value.appliedFilterList.addAll(appliedKeys)
                }
            } else {
                val keyPair = prefetchHelper.run { tabId.splitArrowPair() }
                if (keyPair == null) {
                    for (entry in helper.prefetchedResults) {
                        if (entry.key == tabId) {
                            entry.value.appliedFilterList.addAll(appliedKeys)
                        }
                    }
                } else {
                    val first = keyPair.first
                    for (entry in helper.prefetchedResults) {
                        // Cache keys are split the same way, so every cached sub-tab result
                        // sharing the first part gets the keys.
                        if (prefetchHelper.run { entry.key.splitArrowPair() }?.first == first) {
                            entry.value.appliedFilterList.addAll(appliedKeys)
                        }
                    }
                }
            }
        }
    }

    override fun prefetchTab(
        requestType: RequestType?,
        id: String?,
        key: String?
    ) {
        // Kept for onSearchResponse, which reads the row key and id when a response lacks that
        // row's snippet.
        tabPair = Pair(key, id)
        // With one known row the id alone is the tab id, and each TAB_REFRESH flips the pending
        // flag instead of setting it.
        if (tabIds.size == 1) {
            tabIds[key] = id
            currentTabId = tabIds[key]
            if (requestType == RequestType.TAB_REFRESH)
                tabRefreshPending = tabRefreshPending.not()
        } else if (key == "1") {
            val oldKey = tabIds["0"]
            tabKeyMap[oldKey] = id
            tabIds[key] = id
            currentTabId = mergeIds(oldKey.orEmpty(), id.orEmpty())
            tabRefreshPending = false
        } else if (tabKeyMap[id] == null) {
            tabIds[key] = id
            currentTabId = mergeIds(id.orEmpty(), "")
            tabRefreshPending = true
        } else {
            val oldKey = tabKeyMap[id]
            tabIds[key] = id
            currentTabId = mergeIds(id.orEmpty(), oldKey.orEmpty())
            tabRefreshPending = false
        }
    }

    override fun selectTab(key: String?) {
        // A null key falls back to the first row.
        val tabKey = key ?: "0"
        prefetchHelper.currentTabKey = tabKey
        prefetchHelper.tracker.tabMode = tabKey
    }

    // Updates the matching toggle button in the results cached for the other tabs
    override fun setBookmarkStatus(id: String?, isLeft: Boolean) {
        val helper = prefetchHelper
        // With no selected tab, no cache is touched.
        val tabId = currentTabId ?: return
        for (entry in helper.prefetchedResults) {
            // The current tab's own list is skipped; only results cached under other keys,
            // compared ignoring case, are updated.
            if (!entry.key.equals(tabId, ignoreCase = true)) {
                if (!entry.value.results.isNullOrEmpty()) {
                    // Only the first card per cached list whose toggle id matches is changed; a
                    // ResCardData2 right toggle is checked before a ToggleButtonProvider's button
                    // for the id.
                    val match = entry.value.results?.firstOrNull { data ->
                        val toggleButton = (data.snippetData as? ResCardData2)?.rightToggleButton
                            ?: (data.snippetData as? ToggleButtonProvider)?.getToggleButton(id)
                        toggleButton?.id.equals(id, ignoreCase = true)
                    }
                    val button = (match?.snippetData as? ResCardData2)?.rightToggleButton
                        ?: (match?.snippetData as? ToggleButtonProvider)?.getToggleButton(id)
                    // isLeft becomes the button's selected flag.
                    button?.isSelected = isLeft
                }
            }
        }
    }

    override fun removeFilters(removedKeys: Set<String>?) {
        // A null set removes nothing, though the scoping below still runs.
        val removedKeys = removedKeys.orEmpty()
        val helper = prefetchHelper
        val tabId = currentTabId
        val pair = prefetchHelper.run { tabId.splitArrowPair() }
        if (!tabId.isNullOrEmpty()) {
            // Unlike addFilters, no set is created here; a tab with no set is left without one.
            if (helper.tabWiseFilters != true) {
                for (entry in helper.appliedFilters) {
                    entry.value.removeAll(removedKeys)
                }
            } else if (pair == null) {
                helper.appliedFilters[tabId]?.removeAll(removedKeys)
            } else {
                helper.appliedFilters[pair.first ?: ""]?.removeAll(removedKeys)
            }

            // Remove the keys from the cached results
            if (helper.tabWiseFilters != true) {
                for (entry in helper.prefetchedResults) {
                    entry.value.appliedFilterList.removeAll(removedKeys)
                }
            } else {
                val keyPair = prefetchHelper.run { tabId.splitArrowPair() }
                if (keyPair == null) {
                    for (entry in helper.prefetchedResults) {
                        if (entry.key == tabId) {
                            entry.value.appliedFilterList.removeAll(removedKeys)
                        }
                    }
                } else {
                    val first = keyPair.first
                    for (entry in helper.prefetchedResults) {
                        if (prefetchHelper.run { entry.key.splitArrowPair() }?.first == first) {
                            entry.value.appliedFilterList.removeAll(removedKeys)
                        }
                    }
                }
            }
        }
    }

    /**
     * True when the id stored under the row key equals id, ignoring case.
     */
    override fun isTabPrefetched(id: String?, courier: String?) =
        tabIds[courier].equals(id, ignoreCase = true)

    override fun setRefreshing(refreshing: Boolean?) {
        // onBeforeRequest reads and resets this; null and false both mean no refresh.
        pendingRefresh = refreshing
    }

    fun setTabWiseFilters(tabWiseFilters: Boolean?) {
        prefetchHelper.tabWiseFilters = tabWiseFilters
    }

    override fun restoreState(state: Parcelable?) {
        // The given state is stored only when the current tab already has a cached entry; the
        // first call only registers an empty entry with no state.
        if (currentTabId.isNullOrEmpty() || !prefetchHelper.isPrefetchEnabled()) return
        val tabKey = currentTabId!!
        val results = prefetchHelper.prefetchedResults
        if (!results.containsKey(tabKey)) {
            val model = PrefetchedResultModel()
            model.currentState = null
            results[tabKey] = model
        } else {
            val model = results[tabKey] ?: PrefetchedResultModel()
            model.currentState = state
            results[tabKey] = model
        }
    }

    /**
     * Leaves the applied filter sets untouched: it stops running prefetches and marks cached
     * results as no longer valid, all of them in shared mode, otherwise only those of the current
     * tab or its first part.
     */
    override fun clearFilters() {
        val helper = prefetchHelper
        val tabId = currentTabId
        helper.cancelPrefetches()
        if (helper.tabWiseFilters != true) {
            for (entry in helper.prefetchedResults) {
                entry.value.isValidNow = false
            }
        } else {
            val pair = prefetchHelper.run { tabId.splitArrowPair() }
            if (pair == null) {
                for (entry in helper.prefetchedResults) {
                    if (entry.key == tabId) {
                        entry.value.isValidNow = false
                    }
                }
            } else {
                val first = pair.first
                for (entry in helper.prefetchedResults) {
                    if (prefetchHelper.run { entry.key.splitArrowPair() }?.first == first) {
                        entry.value.isValidNow = false
                    }
                }
            }
        }
    }

    // Tracks the prefetched results that were never tracked
    override fun trackUntrackedResults() {
        if (prefetchHelper.isPrefetchEnabled()) {
            prefetchHelper.cancelPrefetches()
            val helper = prefetchHelper
            // filter builds a separate map, and each prefetched result not yet tracked is reported
            // once with the reason "app_terminated".
            val untracked = helper.prefetchedResults.filter {
                !it.value.isTracked && it.value.isPrefetchedResult
            }
            for (entry in untracked) {
                helper.trackPrefetchedResult(entry.value, "app_terminated")
            }
        }
    }

    // Reads the selected tab ids from the response, then updates the prefetch configs
    // and stores the response for the selected tab
    fun onSearchResponse(scope: CoroutineScope?, responseModel: SearchAPIResponse, type: RequestType?) {

        // Make note of the first result.
        if (isInitialRequest && responseModel.results != null)
            // A response without results leaves the flag set, so the next request still goes out
            // as INITIAL.
            isInitialRequest = false

        // Compute ids for single tab
        (responseModel.tabData?.tabSnippet?.snippetData as? BaseTabSnippet)?.let { snippet ->
            if (!snippet.items.isNullOrEmpty()) {
                // With a single tab row, the selected item's id is the whole tab id.
                val id = parseTabIds(snippet)
                currentTabId = id
                tabIds["0"] = id
            }
        }

        // Here we are getting currently selected tabs fom outside.
        val tabsData = responseModel.tabsData
        // Row key and id from the last prefetchTab call, used below for rows whose snippet is
        // missing.
        val firstKey = tabPair?.first
        val secondId = tabPair?.second

        // Check if updating tabs is needed
        val updateNeeded = (type == RequestType.INITIAL || tabRefreshPending) && !tabsData.isNullOrEmpty()

        // Update tab IDs if needed
        if (updateNeeded) {
            // Rebuild the selected tab id from the tabs
            if (tabPair != null && currentTabId.isNullOrEmpty().not()) {
                // Cleared so the loop builds the id from scratch; when tabPair is null, the
                // response's ids are appended to the existing id.
                currentTabId = ""
            }
            var tabLeft = ""
            var tabRight = ""

            // Rows are walked in order and their selected ids appended, e.g. rows with "a" and "b"
            // give currentTabId "ab", tabLeft "a", tabRight "b" and tabKeyMap["a"] = "b".
            tabsData?.forEachIndexed { idx, tab ->
                val data = tab?.tabSnippet?.snippetData as? BaseTabSnippet
                if (idx == 0) {
                    if (data != null) {
                        val tabId = parseTabIds(data)
                        tabIds[idx.toString()] = tabId
                        val merged = currentTabId + tabId
                        currentTabId = merged
                        tabLeft = merged ?: ""
                    } else if (firstKey == "0") {
                        tabIds[idx.toString()] = secondId
                        val merged = currentTabId + secondId
                        currentTabId = merged
                        tabLeft = merged ?: ""
                    }
                } else if (data != null) {
                    val tabId = parseTabIds(data)
                    tabIds[idx.toString()] = tabId
                    currentTabId = currentTabId + tabId
                    tabRight = tabId.orEmpty()
                } else if (firstKey == "1") {
                    tabLeft = tabIds["0"] ?: ""
                    tabRight = secondId ?: ""
                    currentTabId = mergeIds(tabLeft, tabRight)
                }
            }
            // The pending rebuild has now happened.
            if (tabRefreshPending)
                tabRefreshPending = false
            // A pairing is remembered only when both rows supplied an id.
            if (tabLeft.isNotEmpty() && tabRight.isNotEmpty())
                tabKeyMap[tabLeft] = tabRight
        }

        // After tab ids are set, update prefetch configs
        if (responseModel.tabData == null && responseModel.tabsData == null) {
            // A response with no tab data drops every prefetch config.
            prefetchHelper.prefetchConfigs = null
        } else {
            val tabData = responseModel.tabData
            val tabsData = responseModel.tabsData
            val configMap = hashMapOf<String, ResultPreFetchConfig?>()
            val ttlMap = hashMapOf<String, Long?>()
            // Single-row data takes priority over multi-row data. A tab without its own config
            // keeps the previous config for that row key, and its time-to-live comes from the
            // config or else from the tab. An empty tabsData with no tabData changes nothing.
            when {
                tabData != null -> {
                    val prefetchConfig = tabData.prefetchConfig
                        ?: prefetchHelper.prefetchConfigs?.get("0")
                    configMap["0"] = prefetchConfig
                    val ttl = tabData.prefetchConfig?.resultTtl ?: tabData.resultTtl
                    ttlMap["0"] = ttl
                    prefetchHelper.prefetchConfigs = configMap
                    prefetchHelper.cacheExpiryOffsets = ttlMap
                }
                !tabsData.isNullOrEmpty() -> {
                    tabsData.forEachIndexed { index, tab ->
                        val concatId = index.toString()
                        val prefetchConfig =
                            tab?.prefetchConfig ?: prefetchHelper.prefetchConfigs?.get(index.toString())
                        configMap[concatId] = prefetchConfig
                        val ttl = tab?.prefetchConfig?.resultTtl ?: tab?.resultTtl
                        ttlMap[index.toString()] = ttl
                    }
                    prefetchHelper.prefetchConfigs = configMap
                    prefetchHelper.cacheExpiryOffsets = ttlMap
                }
            }

            // 💾 CACHE LIST SNAPSHOT
            if (prefetchHelper.isPrefetchEnabled()) {
                if (responseModel.tabData?.tabSnippet != null ||
                    responseModel.tabsData != null
                ) {
                    // Rebuild the filter items snapshot from this response.
                    val tData = responseModel.tabData
                    val tsData = responseModel.tabsData
                    if (tData != null) {
                        (tData.tabSnippet?.snippetData as? BaseTabSnippet)?.items?.let {
                            // Snapshot of each row's tab items, keyed by row position.
                            prefetchHelper.tabItemsById["0"] = it
                        }
                    } else if (!tsData.isNullOrEmpty()) {
                        tsData.forEachIndexed { idx, tab ->
                            (tab?.tabSnippet?.snippetData as? BaseTabSnippet)?.let { snippet ->
                                prefetchHelper.tabItemsById[idx.toString()] = snippet.items.orEmpty()
                            }
                        }
                    }

                    // Sync the tracker with the items of the current tab
                    val currentItems =
                        prefetchHelper.tabItemsById[prefetchHelper.currentTabKey] as? ArrayList<BaseTabSnippetItem>
                    // The tracker is refreshed only when the current row key has a stored list
                    // that is an ArrayList; otherwise it keeps its earlier items.
                    if (currentItems != null) {
                        val tracker = prefetchHelper.tracker
                        tracker.snippetItems.clear()
                        tracker.snippetItems.addAll(currentItems)
                    }
                }
            }

            // 💾 STORE SEARCH RESULTS
            if (prefetchHelper.isPrefetchEnabled()) {
                // The response is stored under currentTabId as rebuilt above, so the tab-id steps
                // must run first; a null request type is stored as NORMAL.
                prefetchHelper.coroutineScope = scope
                prefetchHelper.storeSearchResponse(
                    currentTabId,
                    responseModel,
                    null,
                    type ?: RequestType.NORMAL,
                    null
                )
            }
        }

        // Runs for every response, including ones with no tab data.
        updatePrefetchState(type)
    }

    // Ensures consistent request typing and clears stale cache if needed
    fun onBeforeRequest(requestModel: BaseSearchResultsRepo.SearchResultsAPIRequestData) {
        // Until a response with results arrives, every request goes out as INITIAL whatever its
        // type was.
        requestModel.requestType = if (isInitialRequest)
            RequestType.INITIAL
        else requestModel.requestType

        // Clear cache on filter application or explicit refresh
        val requestType = requestModel.requestType
        // A pending refresh or a filter request invalidates cached results through clearFilters;
        // the refresh flag is then reset so it acts once.
        if (pendingRefresh == true || requestType == RequestType.FILTERS) {
            clearFilters()

            if (pendingRefresh == true)
                pendingRefresh = false
        }

        // Cancel any in-flight prefetch call for the selected tab
        if (prefetchHelper.isPrefetchEnabled()) {
            val tabKey = currentTabId
            if (tabKey != null) {
                // The in-flight prefetch for the selected tab is cancelled and dropped from the
                // map, since the main request now loads that tab.
                prefetchHelper.pendingRequests[tabKey]?.cancel()
                prefetchHelper.pendingRequests.remove(tabKey)
            }
        }
    }

    // Tries to serve cached result for cacheable session calls
    fun tryServeFromCache(requestModel: BaseSearchResultsRepo.SearchResultsAPIRequestData): Boolean {
        // Only TAB_REFRESH calls count as cacheable, and only when the helper is enabled, a tab id
        // is known and the helper reports that tab's result as expired.
        val isCacheableCall = isCacheable(requestModel.requestType)

        // Reset local models
        if (isCacheableCall) {
            // Subclasses reset their local models before any cached data is published.
            onReset()
        }

        // 📦 LOCAL CACHE
        if (isCacheableCall) {
            val requestType = requestModel.requestType
            if (isCacheable(requestType)) {
                if (currentTabId == null)
                    return false
                // Taking the cached result also triggers the next prefetch, and the LiveData
                // receives the value even when it is null.
                val resultData = prefetchHelper.consumePrefetchedResult(currentTabId)
                updatePrefetchState(requestType)
                prefetchedResultLiveData.value = resultData
                if (resultData != null)
                    // true tells the caller the network call can be skipped.
                    return true
            }
        }
        return false
    }

    // Overridable cleanup hook after reset
    open fun onReset() {
      //Do nothing
    }

    // Checks whether a call should skip network and return cached response
    private fun isCacheable(type: RequestType?) = when {
        prefetchHelper.isPrefetchEnabled().not() -> false
        currentTabId == null -> false
        type == RequestType.TAB_REFRESH ->
            prefetchHelper.isResultExpired(currentTabId!!)
        else -> false
    }

    // Triggers the prefetch for the selected tab
    private fun updatePrefetchState(requestType: RequestType?) {
        // Load-more and pull-to-refresh do not start prefetching; filter requests pass forceFetch
        // = true.
        if (prefetchHelper.isPrefetchEnabled() &&
            requestType != RequestType.LOAD_MORE &&
            requestType != RequestType.PULL_TO_REFRESH
        ) {
            // The helper splits currentTabId into parent and sub-tab ids; both stay null when it
            // yields no pair.
            val pair = prefetchHelper.run { currentTabId.splitArrowPair() }
            pairFirst = pair?.first
            pairSecond = pair?.second
            prefetchHelper.triggerPreFetch(
                rootTabId = currentTabId,
                parentTabId = pairFirst,
                subTabId = pairSecond,
                forceFetch = requestType == RequestType.FILTERS
            )
        }
    }
}
