/*
 * Recycler item that wraps a ZButtonItemData with a top margin, 0 by default, and a mutable
 * visibility, View.VISIBLE by default.
 */
package com.zomato.ui.android.buttons.viewHolder

import android.view.View
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData

data class ZButtonViewData(val buttonData : ZButtonItemData, val topMargin : Int = 0, var visibility : Int = View.VISIBLE) : RecyclerItem {
    override fun getType(): Int = 1049
}
