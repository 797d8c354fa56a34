/*
 * Holds a past rating with its number, label text, background color, fill color and rating type.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class PreviousRatingData(
        @Expose
        @SerializedName("rating")
        val rating: Double? = null,

        @Expose
        @SerializedName("title")
        val ratingText: TextData? = null,

        @Expose
        @SerializedName("bg_color")
        val bgColor: ColorData? = null,

        @Expose
        @SerializedName("rating_fill_color")
        val ratingFillColor: ColorData? = null,

        @Expose
        @SerializedName("rating_type")
        val ratingType: String? = null

) : Serializable
