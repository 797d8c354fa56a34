/*
 * Keeps the paging and search state of a search response and handles the filter pills and filter
 * sheet for a search screen. Pill clicks either open the filter sheet or add or remove a filter
 * key. A sheet result applies the keys, refreshes the data and posts a count per checkbox
 * container through a LiveData. updateBaseData stores the response fields that the getters expose.
 * filterItemsToAnimate holds back animated rows until triggerShowItemWithDelay posts them, so it
 * must run first.
 */
package com.library.zomato.ordering.searchv14.filterv14.viewmodels

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.home.BookmarkStateCache
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.orderscheduling.OrderSchedulingConstants
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.filterv14.FilterDialogCallbacks
import com.library.zomato.ordering.searchv14.filterv14.FilterViewModel
import com.library.zomato.ordering.searchv14.filterv14.SearchTrackingHelperData
import com.library.zomato.ordering.searchv14.filterv14.show
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.viewholders.PillView
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.organisms.snippets.helper.AnimationLoadState
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5View
import unnamed.ViewBuilderUtils

abstract class BaseFilterViewModel : FilterViewModel(), PillView.PillListener, FilterDialogCallbacks {

    /**
     * Posted at the end of onFiltersAppliedFromDialog. Each key is a checkbox container's modelID
     * and each value is the number of keys matched in that container.
     */
    private val _updateFilterPillsTextEvent: MutableLiveData<HashMap<String, Int>> = MutableLiveData()

    /**
     * Set together by updateBaseData and cleared in part by the reset methods below.
     */
    private var _searchID: String? = null
    private var _postBackParams: String? = null
    private var _previousSearchParam: String? = null
    private var _postBackParamsV2: String? = null
    private var _previousSearchParamV2: String? = null
    private var _hasMore: Boolean = false
    private var _orderSchedulingId: String? = null
    private var _pageDismissAction: ActionItemData? = null
    private var _blockerItemsData: List<BlockerItemData>? = null
    private val _modalMap: HashMap<String, TextData> = HashMap()

    /**
     * Dialog data shown when the filter sheet is opened
     */
    private var _filterDialogObject: SearchData.FilterDialogObject? = null


    /**
     * Track which filter pill is clicked
     * */
    fun trackFilterPillSelected(item: FilterObject.FilterItem) {
        // getFilterTrackingData returns null in this class, so these values stay null unless a
        // subclass overrides it.
        val tabSubTabID = getFilterTrackingData()?.tabSubTabID
        val screenName = getFilterTrackingData()?.screenName
        val suggestedPosition = item.originalSuggestedPosition.toString()
        val elementId = item.id
        val elementLabel = item.textData?.text
        // For example, applied filters "a" and "b" become "a,b".
        val appliedFiltersMetric = currentlyAppliedFilters.joinToString(",")
        val isApplied = item.isApplied
        val event = CustomEventMetric.TrackingEvent().apply {
            this.eventName = "FilterRailSelected"
            this.tabSubTabId = tabSubTabID
            this.screenName = screenName
            this.category = ""
            placeId = LocationController.LocationHelper.getPlace()?.placeId
            placeType = LocationController.LocationHelper.getPlace()?.placeType
            this.suggestedPosition = suggestedPosition
            setMetric(7, elementId)
            setMetric(8, elementLabel)
            setMetric(9, "")
            setMetric(10, appliedFiltersMetric)
        }
        // isApplied is read before any add or remove happens, so it gives the pill's state at the
        // moment of the click.
        ViewBuilderUtils.updateTableItem(event, 11, if (isApplied) "1" else "0")
    }

    init {
        // Runs at construction and takes whatever filter info exists then, which may be null.
        _filterDialogObject = currentFilterInfo?.filterDialogObject
    }

    /**
     * True when the sheet opens from a rail pill; onBottomSheetPillClicked sets it to false.
     */
    private var isSheetHeightFixed: Boolean = true


    override fun shouldFixSheetHeight(): Boolean {
        return isSheetHeightFixed
    }

    override fun shouldTrackFilterModel(): Boolean = true

    override fun onFilterPillClicked(filterKey: String?, trackingData: AtomicTrackingInteraction?) {
        // Read again because updateBaseData or a bottom sheet pill may have replaced the dialog
        // object since init.
        _filterDialogObject = currentFilterInfo?.filterDialogObject

        isSheetHeightFixed = true
        show(filterKey)
    }


    /**
     * A null or empty key is still tracked but adds no filter.
     */
    override fun onSuggestedPillClicked(data: FilterObject.FilterItem) {
        trackFilterPillSelected(data)
        // Add key as filter
        data.key?.takeIf { it.isNotEmpty() }?.let {
            addFilterKey(it, true)
        }
    }

    override fun onAppliedPillClicked(data: FilterObject.FilterItem) {
        trackFilterPillSelected(data)
        // Remove key as filter or execute given action
        if (data.clickAction == null) {
            data.key?.takeIf { it.isNotEmpty() }?.let {
                removeFilterKey(it, true)
            }
        } else {
            executePillClickAction(data)
        }
    }

    /**
     * Opens the sheet with the given dialog instead of the one from the current filter info, with
     * no preselected key and no fixed height.
     */
    override fun onBottomSheetPillClicked(dialogData: SearchData.FilterDialogObject) {
        _filterDialogObject = dialogData
        isSheetHeightFixed = false
        show(null)
    }

    /**
     * Empty body, so clicks that reach this callback do nothing here.
     */
    override fun onPillClickListener(data: ActionItemData?, trackingDataProvider: FilterObject.FilterItem) {
    }

    /**
     * Removed keys are handled before applied ones, and the data is refreshed only after both.
     */
    override fun onFiltersAppliedFromDialog(appliedKeys: Set<String>, removedKeys: Set<String>?, modalMap: Map<String, TextData?>?) {
        // Remove removed filters
        removeAllFilters(removedKeys.orEmpty())

        // Add all applied filters
        addAllFilters(appliedKeys)

        // Store the modal map
        _modalMap.clear()
        // Null values are dropped, and the map is replaced on each call rather than merged.
        modalMap?.forEach { (key, value) -> if (value != null) _modalMap[key] = value }

        // Update data
        refreshWithAppliedFilters()

        val appliedCountMap = HashMap<String, Int>()
        var found = false
        // Only containers whose filterType is "checkbox", matched without case, are counted.
        val checkBoxFilterContainers: List<FilterObject.FilterContainer>? = _filterDialogObject?.filterContainerList?.filter { "checkbox".equals(it.filterType, true) }
        // A key that matches a top-level item counts once for that container. Otherwise each
        // section holding the key adds one. Example: keys {"veg","r4"}, where container X has
        // "veg" at top level and "r4" in one section, give X=2.
        appliedKeys.forEach { filterKey ->
            checkBoxFilterContainers?.forEach iterator@{
                // A container without a modelID is skipped for this key.
                val id = it.modelID ?: return@iterator
                val filter = it.filterItemList?.find { filterKey.equals(it.key, true) }
                if (filter != null) {
                    appliedCountMap[id] = (appliedCountMap[id] ?: 0) + 1
                    found = true
                    // Sections are only searched when the key is not a top level item
                    return@iterator
                }
                it.sectionalFilterList?.forEach {
                    val sectionFilter = it.filterItemList?.find { filterKey.equals(it.key, true) }
                    if (sectionFilter != null) {
                        appliedCountMap[id] = (appliedCountMap[id] ?: 0) + 1
                        found = true
                    }
                }
            }

        }
        // Runs only when no applied key matched any container. The map then starts empty, so every
        // decrement stops at 0 and matched containers get 0. Example: removing "veg" alone gives
        // X=0.
        if (!found && !removedKeys.isNullOrEmpty()) {
            removedKeys.forEach { filterKey ->
                checkBoxFilterContainers?.forEach iterator@{
                    val id = it.modelID ?: return@iterator
                    val filter = it.filterItemList?.find { filterKey.equals(it.key, true) }
                    if (filter != null) {
                        appliedCountMap[id] = (appliedCountMap[id] ?: 0).let { if (it == 0) 0 else it - 1 }
                        return@iterator
                    }
                    it.sectionalFilterList?.forEach {
                        val sectionFilter = it.filterItemList?.find { filterKey.equals(it.key, true) }
                        if (sectionFilter != null) appliedCountMap[id] = (appliedCountMap[id] ?: 0).let { if (it == 0) 0 else it - 1 }
                    }
                }
            }
        }
        // Posted on every call, even when the map is empty.
        _updateFilterPillsTextEvent.value = appliedCountMap
    }


    /**
     * Receives a copy of the pending rows, keyed by their index in the full list.
     */
    private val _itemToAddWithDelayLD = MutableLiveData<HashMap<Int, UniversalRvData>>()
    private val _itemToAddWithDelay = HashMap<Int, UniversalRvData>()

    /**
     * Example: [A, B(animate), C] with INITIAL returns [A, C] and holds {1: B}. Other request
     * types return the whole list, but the InfoRail flags may still have been changed.
     */
    fun filterItemsToAnimate(list: List<UniversalRvData>, requestType: RequestType?): List<UniversalRvData> {
        val shouldAnimate = performViewAnimLogicIfAny(list)
        if (shouldAnimate && (requestType == RequestType.INITIAL || requestType == RequestType.NORMAL)) {
            val items = mutableListOf<UniversalRvData>()
            // Pending rows are cleared only on this path. Other request types keep any earlier
            // pending rows.
            _itemToAddWithDelay.clear()
            list.forEachIndexed { index, it ->
                if (it is AnimationLoadState && it.shouldAnimateOnLoad == true) {
                    _itemToAddWithDelay[index] = it
                } else {
                    items.add(it)
                }
            }
            return items
        }
        return list
    }

    /**
     * Returns true if any row was flagged, even when an InfoRailType5Data below has its flags
     * turned off. Such a row then stays inline in filterItemsToAnimate.
     */
    fun performViewAnimLogicIfAny(list: List<UniversalRvData>): Boolean {
        val animationData = list.filter { it is AnimationLoadState && it.shouldAnimateOnLoad == true }
        var hasAnimation = false
        animationData.forEach { data ->
            if (data is InfoRailType5Data) {
                // Measuring needs a context from injectDialogContext, which is called once for the
                // check and again to build the view.
                if (!BookmarkStateCache.enabled && injectDialogContext() != null) {
                    // Measure the rail up front so its height is known before it animates in
                    val temp = InfoRailType5View(injectDialogContext()!!)
                    temp.setData(data)
                    // The width is exactly the screen width and the height is unspecified, so
                    // measuredHeight is the rail's natural height for that width.
                    temp.measure(
                            View.MeasureSpec.makeMeasureSpec(ViewUtils.getScreenWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    data.viewPossibleHeight =
                            temp.measuredHeight
                } else {
                    // Without measuring, the row is marked as already animated and will not
                    // animate on load.
                    data.isAlreadyAnimated = true
                    data.shouldAnimateOnLoad = false
                }
            }
            hasAnimation = true
        }

        return hasAnimation
    }

    fun triggerShowItemWithDelay() {
        // A copy is posted so that clearing the pending map does not empty the value already sent.
        _itemToAddWithDelayLD.value = HashMap(_itemToAddWithDelay)
        _itemToAddWithDelay.clear()
    }


    /**
     * A null response sets the stored fields to null or false. Filter info is replaced only when
     * the response carries it.
     */
    fun updateBaseData(response: SearchAPIResponse?) {
        this._searchID = response?.searchID
        updatePostBackParams(response?.postBackParams)
        _postBackParamsV2 = response?.postBackParamsV2
        this._previousSearchParam = response?.previousSearchParams
        this._previousSearchParamV2 = response?.previousSearchParamsV2
        updateHasMore(response?.hasMore ?: false)
        // Comes from OrderSchedulingConstants, not from the response, and becomes "" when null.
        this._orderSchedulingId = OrderSchedulingConstants.text ?: ""
        this._pageDismissAction = response?.pageDismissAction
        response?.filterInfo?.let { setFilterInfo(it) }
        this._blockerItemsData = response?.blockerItems
    }

    fun updatePostBackParams(postBackParams: String?) {
        this._postBackParams = postBackParams
    }

    fun updateHasMore(hasMore: Boolean) {
        this._hasMore = hasMore
    }

    /**
     * The previous search params are left as they are. _previousSearchParamV2 is never cleared
     * here.
     */
    fun resetPostBackParams() {
        _postBackParams = null
        _postBackParamsV2 = null
        _hasMore = false
    }

    /**
     * Only the first version is cleared. The V2 value stays until the next updateBaseData.
     */
    fun resetPreviousSearchParams() {
        _previousSearchParam = null
    }

    fun resetPageDismissAction() {
        _pageDismissAction = null
    }

    /**
     * True only for a FILTERS request whose filter info sets reloadDataBelowFilterRail to true.
     * Null filter info gives false.
     */
    internal fun shouldRefreshBelowFilterFlowCheck(requestType: RequestType) = requestType == RequestType.FILTERS && currentFilterInfo?.reloadDataBelowFilterRail == true

    // region live data
    fun getUpdateFilterPillsTextEvent() = _updateFilterPillsTextEvent
    // endregion

    // region getters
    fun getSearchID(): String? = _searchID
    fun getPostBackParams(): String? = _postBackParams
    fun getPreviousSearchParams(): String? = _previousSearchParam
    fun getPostBackParamsV2(): String? = _postBackParamsV2
    fun getPreviousSearchParamsV2(): String? = _previousSearchParamV2
    fun getHasMore(): Boolean = _hasMore
    fun getOrderSchedulingId(): String? = _orderSchedulingId
    fun getPageDismissAction(): ActionItemData? = _pageDismissAction
    fun getBlockerItems(): List<BlockerItemData>? = _blockerItemsData
    /**
     * Returns the live map, which is cleared and refilled on each sheet apply.
     */
    fun getModalMap() = _modalMap
    fun getItemToAddWithDelayLD() = _itemToAddWithDelayLD
    /**
     * The pending map filled by filterItemsToAnimate, emptied by triggerShowItemWithDelay.
     */
    fun getItemToAddWithDelay() = _itemToAddWithDelay

    override fun getDialogFixedMaxHeight(): Int = 80

    override fun getFilterDialogObject(): SearchData.FilterDialogObject? = _filterDialogObject

    override fun getFilterInfo() = currentFilterInfo

    /**
     * The base class gives no tracking data, so tracked events carry null tab and screen fields.
     */
    override fun getFilterTrackingData(): SearchTrackingHelperData? = null

    // endregion

}
