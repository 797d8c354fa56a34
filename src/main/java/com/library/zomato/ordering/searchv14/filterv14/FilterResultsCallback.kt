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
}
