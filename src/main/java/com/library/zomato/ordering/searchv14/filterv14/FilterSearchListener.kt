/*
 * Narrows the filter sheet's option list to the items that match while a query is typed, and
 * rebuilds the full list when the query is cleared. The fragment's skipSelectedSection flag is set
 * during a search and reset when the query is cleared.
 */
package com.library.zomato.ordering.searchv14.filterv14

import com.library.zomato.ordering.searchv14.filterv14.renderers.FilterCheckBoxItemRenderer
import com.library.zomato.ordering.searchv14.filterv14.renderers.FilterRadioButtonItemRenderer
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class FilterSearchListener(
    private val fragment: FilterV14Fragment,
    private val allItems: ArrayList<UniversalRvData>
) : VSearchBar.VSearchBarListener {
    override fun onSearchQuery(s1: String) {
        fragment.skipSelectedSection = true
        s1?.let {
            // Matching is a case-insensitive substring test on the item's text, so "veg" matches
            // "Pure Veg". Any item that is neither a check box nor a radio item, such as a section
            // header, is dropped from the results.
            val filteredItems = allItems.filter { item ->
                when (item) {
                    is FilterCheckBoxItemRenderer.Data ->
                        item.paramData?.textData?.text?.contains(it, ignoreCase = true) == true
                    is FilterRadioButtonItemRenderer.Data ->
                        item.paramData?.textData?.text?.contains(it, ignoreCase = true) == true
                    else -> false
                }
            }
            if (filteredItems.isEmpty()) {
                fragment.paramDataAdapter.clearItems()
            } else {
                fragment.paramDataAdapter.replaceItems(filteredItems)
            }
        }
    }

    override fun onFocusChanged() {}
    override fun onMicClicked() {}
    override fun onSearchCancelled() {}
    override fun onTextBeforeChange(s1: String?) {}
    override fun onEmptyQuery(clearedText: String) {
        fragment.skipSelectedSection = false
        val selectedItems =
            fragment.buildSelectedSectionItems(fragment.selectedContainer?.modelID)
        if (selectedItems.isEmpty()) {
            fragment.paramDataAdapter.replaceItems(allItems)
        } else {
            // Selected-section items come first, followed by every item of the unfiltered list.
            selectedItems.addAll(allItems)
            fragment.paramDataAdapter.replaceItems(selectedItems)
        }
    }
}
