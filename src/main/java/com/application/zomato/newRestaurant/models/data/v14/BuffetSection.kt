/*
 * Gson model with a title, subtitle, description, image and click action, each read from its JSON
 * key and defaulting to null. The subtitle comes from "subtitle" and the action from
 * "click_action". It extends BaseTrackingData, so it also carries tracking data, and it is typed
 * as a RestaurantSectionItem.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class BuffetSection(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subTitle: TextData? = null,
    @Expose @SerializedName("description") val description: TextData? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("click_action") val actionItemData: ActionItemData? = null
) : BaseTrackingData(), RestaurantSectionItem
