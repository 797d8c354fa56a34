/*
 * Keeps the ZTextButtonRvData for a text-button row and notifies bindings each time setItem runs.
 */
package com.zomato.ui.android.recyclerViews.universalRV.viewmodels

import com.zomato.ui.android.recyclerViews.universalRV.models.ZTextButtonRvData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class ZTextButtonViewModel(listener: ZTextButtonClickListener) : RecyclerItemViewModel<Any?>() {

    // Local fields
    @JvmField var zTextButtonData : ZTextButtonRvData? = null

    // Interface
    interface ZTextButtonClickListener {
        fun onClick()
    }

    override fun setItem(inItem: Any?) {
        // Null clears the data. Any type other than ZTextButtonRvData throws ClassCastException.
        zTextButtonData = inItem as ZTextButtonRvData?

        notifyChange()
    }
}
