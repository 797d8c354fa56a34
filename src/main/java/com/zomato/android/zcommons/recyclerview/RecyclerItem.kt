package com.zomato.android.zcommons.recyclerview

/**
 * An item of a multi-type recycler list; getType picks the view type it is rendered with.
 */
interface RecyclerItem {
    fun getType(): Int
}
