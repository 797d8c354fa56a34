/*
 * Updates a menu tab fragment's list from one of three live values, chosen by the type given at
 * construction: type 0 resets sticky headers, type 1 swaps rows for shimmer placeholders, and any
 * other type merges a new quick-nav strip. Each value is cast unchecked.
 */
package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData
import com.library.zomato.ordering.menucart.rv.data.RefreshMenuShimmerData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.BaseQuickNavStripData
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.V2QuickNavStripData
import com.library.zomato.ordering.menucart.rv.viewholders.V2QuickNavSectionVH
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.zomato.commons.common.Event

class MenuTabObserver4(
    private val fragment: MenuTabFragment,
    private val type: Int
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (type) {
            0 -> {
                val b = fragment
                val it = it as Boolean?
                if (b.viewModel?.getSelectedTabName() == b.viewModel?.menuTabId) {
                    b.stickyDecoration?.let { decoration ->
                        decoration.lastStickyMenuHeader = null
                        decoration.lastStickyCategoryHeader = null
                        decoration.updateStickyHeaders(b.recyclerView)
                    }
                }
            }
            1 -> {
                val b = fragment
                val it = it as Event<*>?
                val items = b.viewModel?.itemsLiveData?.value
                // indexOfFirst gives -1, not null, when no search or filter row exists, so every
                // row is then replaced; the index is null only when there are no items.
                val searchVisibleIndex = items?.indexOfFirst {
                    it is MenuFilterSearchData || it is HorizontalPillRvData
                }
                val newShimmerItem = when (b.viewModel?.menuRepository?.initModel?.getShimmerType()) {
                    "v2" -> RefreshMenuShimmerData()
                    else -> RefreshMenuShimmerData()
                }
                if (searchVisibleIndex != null) {
                    // Every row after the search/filter row is swapped for a shimmer placeholder
                    val shimmerCount = items!!.size - searchVisibleIndex - 1
                    items.subList(searchVisibleIndex + 1, items.size).clear()
                    repeat(shimmerCount) {
                        items.add(searchVisibleIndex + 1 + it, newShimmerItem)
                    }
                    // The list held by itemsLiveData is changed in place, and no new value is
                    // posted to it.
                    b.universalAdapter?.replaceItems(items)
                }
            }
            else -> {
                val b = fragment
                val it = it as BaseQuickNavStripData?
                if (it != null) {
                    // A null value or an adapter without a strip row changes nothing.
                    val index = b.universalAdapter?.items?.indexOfFirst { it is BaseQuickNavStripData } ?: -1
                    if (index != -1) {
                        it.run {
                            if (it is V2QuickNavStripData) {
                                val localData = b.universalAdapter?.getItem(index) as? V2QuickNavStripData

                                localData?.run {
                                    title = it.title
                                    subtitle = it.subtitle
                                    subtitle2 = it.subtitle2
                                    isEnabled = it.isEnabled
                                    orderItems = it.orderItems
                                }
                                // A V2 strip keeps its adapter item, copies five fields into it
                                // and sends the new data as a change payload; any other strip
                                // replaces the item outright.
                                b.universalAdapter?.notifyItemChanged(index, V2QuickNavSectionVH.StripDataHolder(it))
                            }
                            else
                                b.universalAdapter?.setItem(index, it)
                        }
                    }
                }
            }
        }
    }
}
