/*
 * Wraps one optional color, read from the JSON key color into colorData.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

import java.io.Serializable

data class HighlightData(
    @SerializedName("color")
    @Expose
    val colorData: ColorData? = null
) : Serializable
