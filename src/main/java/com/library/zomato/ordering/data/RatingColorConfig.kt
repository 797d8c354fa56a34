/*
 * Serializable holder for the text color used when showing a rating.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class RatingColorConfig(
    @SerializedName("text_color")
    @Expose
    val textColor: ColorData? = null
) : Serializable
