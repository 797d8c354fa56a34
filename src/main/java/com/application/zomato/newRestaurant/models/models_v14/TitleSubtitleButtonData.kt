/*
 * Gson-mapped section item carrying a type string, a title, a subtitle, an action button and
 * RedData read from the JSON key "data".
 */
package com.application.zomato.newRestaurant.models.models_v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.mediakit.reviews.display.model.RestaurantSectionItem
import com.zomato.restaurantkit.newRestaurant.data.RedData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * A plain class rather than a data class, so equals compares references and toString falls back to
 * the default.
 */
class TitleSubtitleButtonData(
    @SerializedName("type") @Expose val type: String?,
    @SerializedName("title") @Expose val title: TextData?,
    @SerializedName("subtitle") @Expose val subtitle: TextData?,
    @SerializedName("action_button") @Expose val actionButton: ButtonData?,
    @SerializedName("data") @Expose val redData: RedData
) : RestaurantSectionItem
