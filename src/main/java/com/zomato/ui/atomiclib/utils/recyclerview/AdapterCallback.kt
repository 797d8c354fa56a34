/*
 * Declares two callbacks, one taking a bound view holder and one taking an integer position.
 */
package com.zomato.ui.atomiclib.utils.recyclerview

interface AdapterCallback {
    fun onItemsUpdated(holder: BindingViewHolder<*, *>)
    fun onPositionChanged(position: Int)
}
