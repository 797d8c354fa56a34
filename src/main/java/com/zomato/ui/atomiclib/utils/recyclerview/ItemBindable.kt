/*
 * Contract for anything that receives a single typed item through setItem.
 */
package com.zomato.ui.atomiclib.utils.recyclerview

interface ItemBindable<ITEM_T> {
    fun setItem(item: ITEM_T)
}
