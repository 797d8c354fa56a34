package com.zomato.ui.android.mvvm.viewmodel.recyclerview

import com.zomato.android.zcommons.recyclerview.RecyclerItem

/**
 * The listener is only stored here; subclasses decide when to call it.
 */
abstract class CollapsibleItemViewModel<ITEM : RecyclerItem>(val listener: StateListener) : BaseItemViewModel<ITEM>() {
    abstract fun isExpanded(): Boolean
    abstract fun setExpanded(expanded: Boolean)
    interface StateListener {
        fun onStateChanged(expanded: Boolean)
    }
}
