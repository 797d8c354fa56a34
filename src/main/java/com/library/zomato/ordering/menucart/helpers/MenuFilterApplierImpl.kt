/*
 * Applies menu filter choices to the shared menu repository and counts how many menu items a
 * filter choice leaves. Loaded sections are merged into the repository's menuFilter and then
 * persisted. indexOfItem counts eligible items for a proposed selection, and computeAppliedKeys
 * uses that count to find filters that would leave no item. Key and sort changes are ignored.
 */
package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.menucart.filter.FilterSectionsListener
import com.library.zomato.ordering.menucart.filter.MenuFilterCheckerImpl
import com.library.zomato.ordering.menucart.models.MenuFilter
import com.library.zomato.ordering.menucart.models.MenuSortingType
import com.library.zomato.ordering.menucart.repo.MenuCartSharedModel
import com.library.zomato.ordering.menucart.tracking.MenuCartTracker
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject.FilterItem
import com.library.zomato.ordering.searchv14.filterv14.data.FilterSections

class MenuFilterApplierImpl(
    val dataCurator: MenuDataCurator,
    val repo: MenuCartSharedModel
) : FilterSectionsListener {

    override fun onFilterKeyChanged(key: String?) {}

    override fun onSortChanged(
        appliedSortItemList: ArrayList<FilterItem>?,
        availableSortItemList: ArrayList<FilterItem>?,
        sortingType: MenuSortingType,
        sortLabelText: String?
    ) {}

    override fun onFilterSectionsLoaded(
        sections: List<FilterSections>?,
        menuTracker: MenuCartTracker?,
    ) {
        // Sections without a filter item list are skipped, and the keys are persisted once, after
        // every section has been merged.
        sections?.forEach { section ->
            val itemList = section.filterItemList ?: return@forEach
            repo.menuFilter?.mergeFilters(itemList, null, false)
        }
        repo.menuFilter?.persistFilterKeys()
    }

    override fun indexOfItem(
        availableFilterList: List<FilterItem>,
        selectedFilterList: ArrayList<FilterItem>?,
        isApply: Boolean
    ): Int {


        val menuFilter = MenuFilter(
            availableFilterList,
            repo.menuFilter?.mergeFilters(selectedFilterList.orEmpty(), mutableListOf(), isApply),
            false
        )

        // Returns a count, not a position: the items of the menu map that pass the eligibility
        // check under the proposed filter. For example, 3 of 10 items matching gives 3.
        return repo.menuMap.values.filter { item ->

                dataCurator.menuFilterChecker.isItemEligible(
                    item,
                    menuFilter,
                    false,
                    repo.menuInfo,
                    repo.shouldFilterCustomisationItem(),
                    null,
                    false
                )
        }.size
    }

    override suspend fun computeAppliedKeys(
        availableFilterList: List<FilterItem>,
        selectedFilterList: List<FilterItem>
    ): List<String> {
        val appliedFilterList = ArrayList<String>()
        val tempFilterList = ArrayList<FilterItem>()

        //fetch count for each filters
        for (filterItem in availableFilterList) {
            //ignore for selected items
            if (selectedFilterList.contains(filterItem)) continue

            val optionsForFilter = MenuFilterCheckerImpl.resolveFilterOptions(filterItem)

            // OR-type filters and the price and rating sort keys are skipped and never reported.
            if (optionsForFilter == MenuFilter.FilterOptions.OR || filterItem.key in listOf("price_lh", "price_hl", "rating_hl")) continue

            //reset the list and calculate the unfiltered items
            tempFilterList.clear()
            // The scratch list is rebuilt for each candidate as the whole current selection plus
            // this one filter.
            tempFilterList.addAll(selectedFilterList)
            tempFilterList.add(filterItem)

            val keys = arrayListOf<String>().apply {
                tempFilterList.forEach { item ->
                    item.key?.let {
                        add(it)
                    }
                }
            }

            val preCalculated = indexOfItem(availableFilterList, tempFilterList, true)

            // A count of zero means this filter would empty the list, so its key is returned. For
            // example, a selection of veg plus a filter that no veg item has gives 0, and that
            // filter is reported.
            if (preCalculated == 0) {
                filterItem.key?.let { appliedFilterList.add(it) }
            }
        }

        return appliedFilterList
    }
}
