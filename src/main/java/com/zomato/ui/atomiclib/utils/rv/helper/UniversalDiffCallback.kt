/*
 * Adapts DiffUtil to two snapshot lists. setItems copies the old and new items into its own lists,
 * and DiffUtil's size and comparison callbacks read those copies, passing item pairs to the
 * subclass's isSameItem and isSameContent. setItems has to run before a diff is calculated, since
 * on a fresh instance both sizes are zero.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import androidx.recyclerview.widget.DiffUtil
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

abstract class UniversalDiffCallback<ITEM : UniversalRvData> : DiffUtil.Callback() {

    val oldItems = ArrayList<ITEM>()
    val newItems: ArrayList<ITEM> = ArrayList()

    abstract fun isSameItem(oldItem: ITEM, newItem: ITEM): Boolean

    abstract fun isSameContent(oldItem: ITEM, newItem: ITEM): Boolean

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem: ITEM = oldItems[oldItemPosition]
        val newItem: ITEM = newItems[newItemPosition]
        return isSameItem(oldItem, newItem)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem: ITEM = oldItems[oldItemPosition]
        val newItem: ITEM = newItems[newItemPosition]
        return isSameContent(oldItem, newItem)
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    fun setItems(oldItems: ArrayList<ITEM>, newItems: List<ITEM>) {
        // Clearing first lets one instance be reused across diffs without mixing lists.
        this.oldItems.clear()
        this.oldItems.addAll(oldItems)
        this.newItems.clear()
        this.newItems.addAll(newItems)
    }
}
