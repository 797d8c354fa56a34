package com.library.zomato.ordering.searchv14.filterv14

import com.library.zomato.ordering.menucart.models.MenuSortingType
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Hooks for computing applied keys and reacting to filter and sort changes in a results list.
 */
interface FilterResultsCallback {

    suspend fun computeAppliedKeys(selectedFilterKeys: List<FilterObject.FilterItem> , parentFilterKeys: List<FilterObject.FilterItem>) : List<String>

    /**
     * isRadioButton defaults to false.
     */
    fun indexOfItem(items: List<FilterObject.FilterItem>, newItems: ArrayList<FilterObject.FilterItem>?, isRadioButton: Boolean = false): Int

    fun onFilterKeyChanged(filterKey: String?)

    fun onSortChanged(
        sortChangedItems: ArrayList<FilterObject.FilterItem>?,
        header: ArrayList<FilterObject.FilterItem>?,
        sortType: MenuSortingType,
        filterKey: String?
    )

    /**
     * The filter sheet's apply button hands over its applied items. They are passed on as
     * onSortChanged takes them, as both lists, with the sort taken from the first applied item whose
     * key is a sort key (NONE when there is none).
     */
    fun onSelectFilters(appliedFilters: ArrayList<FilterObject.FilterItem>) {
        val sortType = appliedFilters.map { MenuSortingType.fromKey(it.key) }
            .firstOrNull { it != MenuSortingType.NONE } ?: MenuSortingType.NONE
        onSortChanged(appliedFilters, appliedFilters, sortType, null)
    }
}
