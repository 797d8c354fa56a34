/*
 * Section listing TitleDescriptionModel items under one optional title.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.RestaurantSectionMultipleItemData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * The items come from the RestaurantSectionMultipleItemData base; this class adds only the title
 * key.
 */
class RestaurantTitleDescriptionListModel : RestaurantSectionMultipleItemData<TitleDescriptionModel>() {
    @Expose
    @SerializedName("title")
    var title: TextData? = null
}
