/*
 * Holds a Gson-read offer button, action button and pre-title for an active order state as a
 * restaurant section item, each null when its key is absent.
 */
package com.application.zomato.newRestaurant.models.models_v14.rendererdata

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

data class OrderStateActiveItemData(
    @SerializedName("button")
    @Expose
    val offerButton: ButtonData?,
    @SerializedName("action_button")
    @Expose
    val actionButton: ButtonData?,
    @SerializedName("pre_title")
    @Expose
    val preTitle: TextData?
) : RestaurantSectionItem
