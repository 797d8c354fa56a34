/*
 * Forwards a MenuSearchFragment's filter events to its menu tab view model: a changed filter is
 * removed from it and impressions are reported to it, while search bar clicks are ignored.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.viewholders.MenuFilterViewHolder
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject

class MenuSearchFilterListener(val fragment: MenuSearchFragment) : MenuFilterViewHolder.FilterListener {

    override fun onSearchBarClicked() {
    }

    override fun onFilterChanged(item: FilterObject.FilterItem?) {
        // A null fragment view model or a null menu tab view model drops the call.
        fragment.viewModel?.getMenuTabViewModel()?.removeFilter(item)
    }

    override fun onFilterImpression(list: List<FilterObject.FilterItem>?) {
        fragment.viewModel?.getMenuTabViewModel()?.onFilterImpression(list)
    }
}
