/*
 * Section of TagPill items with a title, subtitle, background colour, top-right button and pill
 * configuration, all read by Gson.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.ResPillConfig
import com.library.zomato.ordering.restaurant.data.RestaurantSectionMultipleItemData
import com.zomato.library.mediakit.reviews.display.model.TagPill
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * The top_right_button key fills rightButtonData. Equality and toString cover only these five
 * properties, not the inherited items.
 */
data class ResturantSectionTagPillsData(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
        @Expose @SerializedName("top_right_button") val rightButtonData: ButtonData? = null,
        @Expose @SerializedName("pill_config") val pillConfig: ResPillConfig? = null
) : RestaurantSectionMultipleItemData<TagPill>()
