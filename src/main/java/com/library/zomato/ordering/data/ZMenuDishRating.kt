package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Rating of one dish as the menu shows it: the value, the count text beside it, the kind of
 * rating snippet to draw (type) and its colours.
 */
class ZMenuDishRating : Serializable {
    @SerializedName("value")
    @Expose
    var value: Double? = null

    @SerializedName("total_ratings")
    @Expose
    var totalRatings: String? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    @SerializedName("rating_fill_color")
    @Expose
    var ratingFillColor: ColorData? = null

    @SerializedName("rating_text_color")
    @Expose
    var ratingTextColor: ColorData? = null

    @SerializedName("container_bg_color")
    @Expose
    var containerBgColor: ColorData? = null

    @SerializedName("container_border_color")
    @Expose
    var containerBorderColor: ColorData? = null
}
