/*
 * Replaces the run of adapter items after an anchor item: the anchor is found by equality,
 * countOfItemsToRemove items after it are removed, and the new items are inserted there. Nothing
 * changes if the anchor is null or absent.
 */
package com.library.zomato.ordering.home

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.AdapterAware

data class AdapterUpdateDataProvider(
    val itemsToBeAdded: List<UniversalRvData>?,
    val indexData: UniversalRvData?,
    val countOfItemsToRemove: Int
) : AdapterAware {
    override fun setAdapter(adapter: UniversalAdapter) {
        val indexOfItemToRemove = indexData?.let {
            adapter.items.indexOf(it)
        } ?: -1

        if (indexOfItemToRemove != -1) {
            // Example: an anchor at index 3 gives 4, so removal and insertion both start at 4 and
            // the anchor stays.
            val indexToStartRemovingFrom = indexOfItemToRemove.inc()
            adapter.removeRange(indexToStartRemovingFrom, countOfItemsToRemove)
            if (itemsToBeAdded != null) {
                adapter.insertItems(
                    indexToStartRemovingFrom,
                    itemsToBeAdded
                )
            }
        }
    }
}
