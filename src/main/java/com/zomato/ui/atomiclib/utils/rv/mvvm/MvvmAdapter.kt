/*
 * Base adapter for RecyclerView lists whose items report their own view type: setItems hands the
 * list to the base adapter's appendAll, and getItemViewType returns each item's getType.
 */
package com.zomato.ui.atomiclib.utils.rv.mvvm

import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.ui.atomiclib.utils.rv.adapter.BaseItemAdapter

abstract class MvvmAdapter<ITEM_T: RecyclerItem, VH: RecyclerView.ViewHolder>: BaseItemAdapter<ITEM_T, VH>() {

    fun setItems(list: List<ITEM_T>) {
        appendAll(list)
    }

    final override fun getItemViewType(position: Int): Int {
        return items[position].getType()
    }

}
