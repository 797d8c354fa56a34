/*
 * Holds DeepLinkButtonData items through RestaurantSectionMultipleItemData and adds an optional
 * title.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.RestaurantSectionMultipleItemData
import com.zomato.ui.atomiclib.data.text.TextData

class DeepLinkButtonListData : RestaurantSectionMultipleItemData<DeepLinkButtonData>() {

    /**
     * title is internal, so only code in the same module can read or set it.
     */
    @SerializedName("title") @Expose
    internal var title: TextData?=null

}
