/*
 * Tells DiffUtil how two location search lists differ. Rows count as the same item whenever
 * getType() matches, and as unchanged only when equals holds. Swapping one location for another of
 * the same type can therefore appear as a change rather than a removal plus an insertion.
 */
package com.library.zomato.ordering.location.search.recyclerview

import androidx.recyclerview.widget.DiffUtil
import com.zomato.android.zcommons.recyclerview.RecyclerItem

class LocationSearchDiffCallback(var oldList: List<RecyclerItem>, var newList: List<RecyclerItem>) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return old.getType() == new.getType()
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
