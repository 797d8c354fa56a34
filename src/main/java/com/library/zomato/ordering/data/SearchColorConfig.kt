/*
 * Lists the four colors of a search button: background, border, text and icon.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Each color is nullable and defaults to null, so any color the JSON omits stays null rather than
 * taking a fallback value.
 */
data class SearchColorConfig(
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose
    @SerializedName("text_color")
    val textColor: ColorData? = null,
    @Expose
    @SerializedName("icon_color")
    val iconColor: ColorData? = null
) : Serializable
