/*
 * Section item with a title, a description and a button, each null when its JSON key is absent.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.BaseRestaurantSectionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Extends BaseRestaurantSectionItemData instead of implementing RestaurantSectionItem directly, as
 * several sibling models do.
 */
class RestaurantTitleDescriptionButtonModel : BaseRestaurantSectionItemData() {
    @Expose
    @SerializedName("title")
    var title: TextData? = null

    @Expose
    @SerializedName("description")
    var description: TextData? = null

    @Expose
    @SerializedName("button")
    var button: ButtonData? = null
}
