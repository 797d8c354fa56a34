/*
 * Describes one streak point: a rating, its colour as a string and as ColorData, and a timestamp,
 * all nullable.
 */
package com.zomato.restaurantkit.newRestaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Only rating has a default, so Gson skips the constructor and a missing rating stays null, not
 * 0.0.
 */
data class RatingStreak(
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
        @SerializedName("timestamp")
        val timestamp: Long?
) : Serializable
