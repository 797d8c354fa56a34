/*
 * Binds a magic cell item for observing views and holds the click listener they call.
 */
package com.application.zomato.views.customViews.nitro

import com.zomato.restaurantkit.newRestaurant.data.MagicCell
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class MagicCellViewHolder(var listener: OnMagicCellClickListener) : RecyclerItemViewModel<Any?>() {
    var magicCellData: MagicCellData? = null

    /**
     * A null item passes the cast and clears the data. An item of any other type throws
     * ClassCastException.
     */
    override fun setItem(o: Any?) {
        magicCellData = o as MagicCellData?
        notifyChange()
    }

    interface OnMagicCellClickListener {
        fun onMagicCellClick(magicCell: MagicCell)
    }
}
