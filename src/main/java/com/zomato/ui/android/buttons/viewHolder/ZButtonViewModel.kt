/*
 * Holds the bound ZButtonViewData and the optional action listener.
 */
package com.zomato.ui.android.buttons.viewHolder

import com.zomato.ui.atomiclib.utils.recyclerview.ItemBindable

class ZButtonViewModel(val listener : ButtonActionListener?) : ItemBindable<Any?> {
    var item : ZButtonViewData? = null
    /**
     * The cast fails for null or any other type.
     */
    override fun setItem(data: Any?) {
        item = data as ZButtonViewData
    }
}
