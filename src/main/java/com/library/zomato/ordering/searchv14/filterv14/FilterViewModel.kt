/*
 * Holds the applied filter keys of a search listing and turns them into request bodies.
 * setFilterInfo seeds the applied set from the rail filters; add, remove and clear calls change
 * that set, and each change recounts the visible applied filters and posts the result to
 * currentAppliedFiltersCountLD. getPostBodyMap and getPostBodyMapForPreFetchedResult refill one
 * shared map keyed by the current filter list key, plus extra, deeplink and cache-key entries.
 * Subclasses override appliedCommonFilters, the refresh hooks and the add and remove callbacks.
 */
package com.library.zomato.ordering.searchv14.filterv14

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.home.prefetch.PrefetchedResultModel
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.utils.copyNonEmptyKeys
import com.zomato.commons.helpers.ListUtils

open class FilterViewModel : ViewModel() {

    /**
     * Substring marking a context filter key; applied keys containing it that also appear in the
     * rail or dialog lists survive clearAllFilters.
     */
    private val CONTEXT_FILTER_IDENTIFIER = "context"

    var customQueryParams: HashMap<String, Any?>? = null
    private var _deeplinkQueryParamsMap: HashMap<String, String>? = null
    private var _extraQueryParamsMap: HashMap<String, String>? = null
    val extraQueryParamsMap: HashMap<String, String>?
        get() = _extraQueryParamsMap

    private val TABS_BODY_AKAMAI_CACHE_KEY = "tabs_body_akamai_cache_key"

    /**
     * Sent under TABS_BODY_AKAMAI_CACHE_KEY only when non-empty; setFilterInfo resets it to null.
     */
    private var _cacheKey: String? = null

    // filter info rail items & filter dialog object
    private var _filterInfo: SearchData.FilterInfo? = null
        val currentFilterInfo: SearchData.FilterInfo?
            get() = _filterInfo

    // list of currently applied filters/items
    private val _currentlyAppliedFilters = mutableSetOf<String>()
        val currentlyAppliedFilters: Set<String>
            get() = _currentlyAppliedFilters

    // key of the current filter listing
    private var _currentFilterListKey = ""
        val currentFilterListKet: String
            get() = _currentFilterListKey

    /**
     * Updated with postValue, so observers get the count asynchronously and may see only the last
     * of several quick updates.
     */
    private val _currentAppliedFiltersCountLD = MutableLiveData<Int>()
    val currentAppliedFiltersCountLD: MutableLiveData<Int> = _currentAppliedFiltersCountLD

    /**
     * Reused by both post body builders: each call clears and refills it, so a map returned
     * earlier changes on the next call and must be copied if kept.
     */
    private val _postFilterMap: HashMap<String, Any?> = HashMap()

    /**
     * Null here, so getPostBodyMap falls back to the applied set; a subclass returning a set
     * replaces the applied keys in the body.
     */
    open val appliedCommonFilters: Set<String>?
        get() = null

    fun setCachingKey(key: String?) {
        _cacheKey = key
    }

    fun setDeeplinkQueryParams(map: HashMap<String, String>?) {
        _deeplinkQueryParamsMap = map
    }

    fun setExtraQueryParams(map: HashMap<String, String>?) {
        _extraQueryParamsMap = map
    }

    fun createStrippedFilter(): SearchData.StrippedFilterInfo {
        return SearchData.StrippedFilterInfo(currentFilterListKet, currentlyAppliedFilters.toSet())
    }

    /**
     * Deeplink params, custom params and cache key are cleared before the new info is stored, so
     * callers set them again after this call. With null or empty rail filters the previous applied
     * set and list key stay as they were.
     */
    fun setFilterInfo(info: SearchData.FilterInfo?) {
        _deeplinkQueryParamsMap = null
        customQueryParams = null
        _cacheKey = null
        _filterInfo = info

        // seed the applied filters from the applied rail filters
        if (!ListUtils.isNullOrEmpty(info?.railFilters)) {
            setStrippedFilterInfo(
                SearchData.StrippedFilterInfo(
                    info?.filterListKey.orEmpty(),
                    info?.getAppliedFilterKeys() ?: HashSet<String>()
                )
            )
        }

        updateAppliedFiltersCount()
    }

    /**
     * The applied filters as stripped filter info: reads createStrippedFilter() and writes through
     * setStrippedFilterInfo (read from the name, the property form subclasses assign).
     */
    var strippedFilterInfo: SearchData.StrippedFilterInfo?
        @JvmName("readStrippedFilterInfo") get() = createStrippedFilter()
        @JvmName("assignStrippedFilterInfo") set(value) = setStrippedFilterInfo(value)

    fun setStrippedFilterInfo(info: SearchData.StrippedFilterInfo?) {
        // Replaces rather than merges: a null info empties the set and blanks the list key.
        _currentFilterListKey = info?.filterKey ?: ""
        _currentlyAppliedFilters.clear()
        info?.filterSet?.takeIf { it.isNotEmpty() }?.let(_currentlyAppliedFilters::addAll)
        updateAppliedFiltersCount()
    }

    /**
     * With no prefetched data this is getPostBodyMap. Otherwise the prefetched applied list goes
     * under the list key, falling back to appliedCommonFilters when it is null or empty, and
     * customQueryParams are not copied. Example: key "k", appliedFilterList ["a"] gives {"k":
     * ["a"]} plus the extra entries.
     */
    fun getPostBodyMapForPreFetchedResult(data: PrefetchedResultModel?): HashMap<String, Any?> {
        if (data == null) {
            return getPostBodyMap()
        }

        _postFilterMap.clear()
        data.appliedFilterList?.takeIf { it.isNotEmpty() }?.let {
            _postFilterMap[_currentFilterListKey] = data.appliedFilterList
        } ?: run {
            _postFilterMap[_currentFilterListKey] = appliedCommonFilters
        }
        _postFilterMap.copyNonEmptyKeys(_extraQueryParamsMap)
        _postFilterMap.copyNonEmptyKeys(_deeplinkQueryParamsMap)

        val cacheKey = _cacheKey?.takeIf { it.isNotEmpty() }
        cacheKey?.let { _postFilterMap[TABS_BODY_AKAMAI_CACHE_KEY] = it }

        return _postFilterMap
    }

    /**
     * appliedCommonFilters wins whenever non-null, even if empty; otherwise the live applied set
     * itself is stored, not a copy, so later filter changes show through the returned map.
     */
    fun getPostBodyMap(): HashMap<String, Any?> {
        _postFilterMap.clear()
        appliedCommonFilters?.let {
            _postFilterMap[_currentFilterListKey] = appliedCommonFilters
        } ?: run {
            _postFilterMap[_currentFilterListKey] = _currentlyAppliedFilters
        }
        _postFilterMap.copyNonEmptyKeys(_extraQueryParamsMap)
        _postFilterMap.copyNonEmptyKeys(_deeplinkQueryParamsMap)
        _postFilterMap.copyNonEmptyKeys(customQueryParams)
        val cacheKey = _cacheKey?.takeIf { it.isNotEmpty() }
        cacheKey?.let { _postFilterMap[TABS_BODY_AKAMAI_CACHE_KEY] = it }
        return _postFilterMap
    }

    /**
     * Builds a new map on each call, unlike the post body builders.
     */
    fun getExtraQueryParams(): HashMap<String, Any?> {
        val extraQueryParams = HashMap<String, Any?>()
        extraQueryParams.copyNonEmptyKeys(_extraQueryParamsMap)
        return extraQueryParams
    }

    /**
     * No-op hooks; addFilterKey and removeFilterKey call refreshWithAppliedFilters when refresh is
     * true.
     */
    open fun refreshWithAppliedFilterOrGetInitalData() {}

    open fun refreshWithAppliedFilters() {}

    open fun executePillClickAction(data: FilterObject.FilterItem) {
        // to override
    }

    /**
     * Adding keys already present changes nothing since the set holds each key once; an override
     * that skips super leaves both the set and the count untouched.
     */
    open fun onFilterAdded(appliedKeys: Set<String>) {
        _currentlyAppliedFilters.addAll(appliedKeys)
        updateAppliedFiltersCount()
    }

    open fun onFilterRemoved(removedKeys: Set<String>) {
        _currentlyAppliedFilters.removeAll(removedKeys)
        updateAppliedFiltersCount()
    }

    /**
     * Removes the keys, then calls onFilterRemoved, which in this class removes them again and
     * recounts.
     */
    fun removeAllFilters(removedKeys: Set<String>) {
        _currentlyAppliedFilters.removeAll(removedKeys)
        onFilterRemoved(removedKeys)
    }

    fun addAllFilters(appliedKeys: Set<String>) {
        _currentlyAppliedFilters.addAll(appliedKeys)
        onFilterAdded(appliedKeys)
    }

    open fun addFilterKey(key: String, refresh: Boolean = false) {
        _currentlyAppliedFilters.add(key)
        onFilterAdded(setOf(key))
        if (refresh) refreshWithAppliedFilters()
    }

    open fun removeFilterKey(key: String, refresh: Boolean = false) {
        _currentlyAppliedFilters.remove(key)
        onFilterRemoved(setOf(key))
        if (refresh) refreshWithAppliedFilters()
    }

    /**
     * A non-empty itemsToBeSkipped removes only those items' keys; null or empty removes every
     * applied key. Either way, applied keys containing "context" that appear in the rail or dialog
     * lists are kept, while an applied context key found in no list is cleared. Example: applied
     * {"context_a", "veg"}, both in the rail, clearAllFilters() removes only "veg".
     */
    fun clearAllFilters(itemsToBeSkipped: List<FilterObject.FilterItem>? = null) {

        // applied context filters shown on the current screen are never cleared
        val hiddenOrShownFiltersOnCurrentScreen: Set<String> = HashSet<String>().apply {

            // add all applied context keys in the railFilters
            _filterInfo?.railFilters?.addRailFilterKeys(this)

            // add all applied context keys on the filter container list
            _filterInfo?.filterDialogObject?.filterContainerList?.forEach { filterContainer ->

                // add all applied context keys on the filterItemList
                filterContainer.filterItemList?.addRailFilterKeys(this)

                // add all applied context keys on the sectional filter list
                filterContainer.sectionalFilterList?.forEach { filterSection ->
                    filterSection.filterItemList?.addRailFilterKeys(this)
                }
            }
        }

        // Items without a key are skipped, and only the keys actually handled here are passed to
        // onFilterRemoved.
        itemsToBeSkipped?.takeIf { it.isNotEmpty() }?.run {

            val removedKeysSet = HashSet<String>()

            this@run
                .filterNot {

                    // true here means this key is one of the preserved context filters
                    hiddenOrShownFiltersOnCurrentScreen.contains(it.key)
                }.forEach {

                    it.key?.let {

                        _currentlyAppliedFilters.remove(it)
                        removedKeysSet.add(it)
                    }
                }

            // notify about the removed keys
            onFilterRemoved(removedKeysSet.toMutableSet())

        } ?: run {

            val tempList = mutableListOf<String>()
            currentlyAppliedFilters.forEach {
                if (!hiddenOrShownFiltersOnCurrentScreen.contains(it)) tempList.add(it)
            }
            val tempSet = tempList.toSet()
            // onFilterRemoved runs before the removal loop, so an override that reads the set
            // before calling super still sees these keys; the base version removes them itself.
            onFilterRemoved(tempSet)
            tempSet.forEach {
                _currentlyAppliedFilters.remove(it)
            }
        }
    }

    /**
     * Counts an item only when applied, not hidden and not default-applied; a null
     * isDefaultApplied counts as not default. Writing into a set means a key listed in several
     * containers is counted once.
     */
    fun List<FilterObject.FilterItem>.addAppliedNonHiddenKeys(
        result: HashSet<String>
    ) {
        this@addAppliedNonHiddenKeys.filter { filterItem ->
            this@FilterViewModel.currentlyAppliedFilters.contains(filterItem.key)
                && !filterItem.isHidden
                && filterItem.isDefaultApplied != true // default applied should not be counted

        }.forEach { filteredItem ->
            filteredItem.key?.let { result.add(it) }
        }
    }

    /**
     * Substring match, so a key containing "context" anywhere qualifies.
     */
    fun List<FilterObject.FilterItem>.addRailFilterKeys(
        result: HashSet<String>
    ) {
        this@addRailFilterKeys.filter { filterItem ->
            this@FilterViewModel.currentlyAppliedFilters.contains(filterItem.key)
                && (filterItem.key?.contains(CONTEXT_FILTER_IDENTIFIER) == true)
        }.forEach { filteredItem ->
            filteredItem.key?.let {
                result.add(it)
            }
        }
    }

    /**
     * Clears the set without recounting or calling onFilterRemoved, so the posted count keeps its
     * old value until updateAppliedFiltersCount runs.
     */
    fun clearAppliedLocalTabFilters() {
        _currentlyAppliedFilters.clear()
    }

    /**
     * Counts distinct applied keys that appear in the rail or dialog lists; applied keys found in
     * none of them are not counted. Example: applied {a, b, x}, rail holds a, dialog holds b
     * marked hidden, so the posted count is 1.
     */
    fun updateAppliedFiltersCount() {
        val appliedKeys = HashSet<String>()

        // update from the rail filters
        _filterInfo?.railFilters?.addAppliedNonHiddenKeys(appliedKeys)
        _filterInfo?.filterDialogObject?.filterContainerList?.forEach { filterContainer ->
            // add all applied keys on the filterItemList
            filterContainer.filterItemList?.addAppliedNonHiddenKeys(appliedKeys)

            // add all applied keys on the sectional filter list
            filterContainer.sectionalFilterList?.forEach { filterSection ->
                filterSection.filterItemList?.addAppliedNonHiddenKeys(appliedKeys)
            }
        }

        // update the live data with the count
        _currentAppliedFiltersCountLD.postValue(appliedKeys.size)
    }
}
