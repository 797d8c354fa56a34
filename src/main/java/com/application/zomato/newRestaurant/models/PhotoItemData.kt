package com.application.zomato.newRestaurant.models

import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.ui.atomiclib.data.interfaces.QuantityProvider
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

class PhotoItemData(val photoDetails: ZPhotoDetails) : RecyclerItem, QuantityProvider {
    companion object {
        const val TYPE = 561
    }

    /**
     * Starts at 1 and is mutable; provideQuantity reports the current value.
     */
    var quantity: Int = 1

    override fun getType() = TYPE

    override fun provideQuantity() = quantity
}
