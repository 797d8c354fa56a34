/*
 * Holds the bound item in a public field, which stays null until setItem stores one and then
 * signals a change to observers.
 */
package com.zomato.ui.android.mvvm.viewmodel.recyclerview

import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

abstract class BaseItemViewModel<ITEM_T>: RecyclerItemViewModel<ITEM_T>() {
    @JvmField
    var item: ITEM_T? = null

    override fun setItem(item: ITEM_T) {
        this.item = item
        notifyChange()
    }
}
