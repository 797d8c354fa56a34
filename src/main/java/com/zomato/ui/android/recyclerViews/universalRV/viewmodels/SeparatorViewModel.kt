/*
 * Stores the SeparatorItemData for a separator row and calls notifyChange so bindings redraw. A
 * null item clears it, and any other type throws ClassCastException.
 */
package com.zomato.ui.android.recyclerViews.universalRV.viewmodels

import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class SeparatorViewModel : RecyclerItemViewModel<Any?>() {
    // Data fields
    @JvmField var separatorData: SeparatorItemData? = null

    override fun setItem(inItem: Any?) {
        separatorData = inItem as SeparatorItemData?

        notifyChange()
    }
}
