package com.application.zomato.newRestaurant.models

import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.ui.atomiclib.data.interfaces.SpanSizeProvider
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

class PhotoItemData(@JvmField val photoDetails: ZPhotoDetails) : RecyclerItem, SpanSizeProvider {
    companion object {
        const val TYPE = 561
    }

    /**
     * Starts at 1 and is mutable; getSpanSize reports the current value (the grid span, 1 or 2).
     */
    var quantity: Int = 1

    override fun getType() = TYPE

    override fun getSpanSize() = quantity
}
