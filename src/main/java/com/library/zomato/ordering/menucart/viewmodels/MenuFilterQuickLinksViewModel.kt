/*
 * Holds sort, search and filter state for the filter quick-links sheet as plain fields that the
 * owner sets and reads. It also offers helpers that walk a RecyclerView item list and pull
 * FilterObject.FilterItem values out of pill items. Those pills may stand alone or sit inside a
 * horizontal rail. getAppliedFilterItems keeps only applied pills and getAllFilterItems keeps
 * every pill. extractFilterIds turns such a list into its keys, so the output of
 * getAppliedFilterItems can be passed straight to it. Factory builds the instance for
 * ViewModelProvider.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.menucart.models.MenuSortingType
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Screen-scoped state for the menu's filter quick-links sheet. Because this is a ViewModel, these fields outlive
 * configuration changes of the owner.
 */
class MenuFilterQuickLinksViewModel : ViewModel() {
    /**
     * Starts null; this class never sets or reads it, so its value comes only from the owner.
     */
    var sortingType: MenuSortingType? = null

    /**
     * Starts with no value, so observers receive nothing until the owner posts a pair.
     */
    val pairLiveData = MutableLiveData<Pair<Int, Int>>()

    var searchQuery: String? = null

    /**
     * filterIds, filterContainer and sourceTag all start null and are read and written only from
     * outside this class.
     */
    var filterIds: ArrayList<String>? = null

    var filterContainer: FilterObject.FilterContainer? = null

    var sourceTag: String? = null

        /**
         * Returns a new list, which is empty for a null or empty input. Two shapes count as pills.
         * The first is an item that is both HorizontalRvData and HorizontalListData whose first
         * child is a PillData; all of its children are then scanned. The second is a PillData at
         * the top level. Only data that casts to FilterItem with isApplied == true is kept, in
         * list order. For example, [rail(A applied, B not), C applied, D not] gives [A, C].
         */
        fun getAppliedFilterItems(filterListIternal: ArrayList<UniversalRvData>?): ArrayList<FilterObject.FilterItem> {
            val result = ArrayList<FilterObject.FilterItem>()
            filterListIternal?.forEach {
                // A horizontal rail whose first item is a pill holds filter pills
                val isPillData = it is HorizontalRvData && it is HorizontalListData &&
                        getItemAt(0, (it as HorizontalListData).horizontalListItems) is PillRenderer.PillData
                if (isPillData) {
                    (it as HorizontalRvData).horizontalListItems?.forEach {
                        // A rail is detected by its first child alone, so later non-pill children
                        // are dropped by this type check. A rail whose first child is not a pill
                        // is skipped entirely, since it is not a PillData itself.
                        if (it is PillRenderer.PillData && (it.data as? FilterObject.FilterItem)?.isApplied == true) {
                            (it.data as? FilterObject.FilterItem)?.let { result.add(it) }
                        }
                    }
                } else if (it is PillRenderer.PillData && (it.data as? FilterObject.FilterItem)?.isApplied == true) {
                    (it.data as? FilterObject.FilterItem)?.let { result.add(it) }
                }
            }
            return result
        }

        /**
         * Filters with a null key are dropped, so ids [a, null, b] give [a, b]. Order and
         * duplicates are kept.
         */
        fun extractFilterIds(appliedFilterList: List<FilterObject.FilterItem>): ArrayList<String> {
            val result = ArrayList<String>()
            appliedFilterList.forEach {
                it.key?.let { result.add(it) }
            }
            return result
        }

        /**
         * Uses the same walk as getAppliedFilterItems without the isApplied test, so the earlier
         * example list gives [A, B, C, D]. Children whose data is not a FilterItem are still
         * dropped.
         */
        fun getAllFilterItems(filterListIternal: ArrayList<UniversalRvData>?): ArrayList<FilterObject.FilterItem> {
            val result = ArrayList<FilterObject.FilterItem>()
            filterListIternal?.forEach {
                val isPillData = it is HorizontalRvData && it is HorizontalListData &&
                        getItemAt(0, (it as HorizontalListData).horizontalListItems) is PillRenderer.PillData
                if (isPillData) {
                    (it as HorizontalRvData).horizontalListItems?.forEach {
                        if (it is PillRenderer.PillData) {
                            (it.data as? FilterObject.FilterItem)?.let { result.add(it) }
                        }
                    }
                } else if (it is PillRenderer.PillData) {
                    (it.data as? FilterObject.FilterItem)?.let { result.add(it) }
                }
            }
            return result
        }

    companion object {
        /**
         * Builds the view model with its no-argument constructor; nothing else is passed in.
         */
        class Factory : ViewModelProvider.NewInstanceFactory() {
            /**
             * Returns a MenuFilterQuickLinksViewModel whatever modelClass is asked for, so the unchecked cast
             * only holds when this class is requested.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T = MenuFilterQuickLinksViewModel() as T
        }
    }
}
