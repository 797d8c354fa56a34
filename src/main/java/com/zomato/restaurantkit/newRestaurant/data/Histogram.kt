/*
 * Describes one histogram bar: the rating it stands for, its colour as a string and as ColorData,
 * its label texts and a numeric value.
 */
package com.zomato.restaurantkit.newRestaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * The color, colorData, ratingText and valueText parameters have no defaults, so no no-argument
 * constructor exists. Gson then skips the constructor, and a missing rating or value ends up null
 * rather than 0.0 or 0.
 */
data class Histogram(
        @Expose
        @SerializedName("rating")
        val rating: Double? = 0.0,
        @Expose
        @SerializedName("color")
        val color: String?,
        @Expose
        @SerializedName("color_data")
        val colorData: ColorData?,
        @Expose
        @SerializedName("rating_text")
        val ratingText: String?,
        @Expose
        @SerializedName("value_text")
        val valueText: String?,
        @Expose
        @SerializedName("value")
        val value: Int? = 0
) : Serializable
