package com.zomato.ui.atomiclib.utils.rv.mvvm

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.rv.adapter.BaseItemAdapter

/**
 * Adapter of data-bound rows: each item's getType() is its view type, subclasses build the holder
 * for a type, and binding hands the item to the holder's setData.
 */
abstract class MvvmRecyclerAdapter<ITEM_T : RecyclerItem> : BaseItemAdapter<ITEM_T, BindingViewHolder<*, *>>() {

    abstract fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BindingViewHolder<*, *>?

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*, *> {
        return onCreateViewHolder(parent as RecyclerView, viewType)
            ?: throw IllegalStateException("No view holder for view type $viewType")
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BindingViewHolder<*, *>, position: Int) {
        (holder as BindingViewHolder<Any?, *>).setData(items[position])
    }

    override fun getItemViewType(position: Int): Int = items[position].getType()
}
