/*
 * Groups three optional colours, a background and separate text colours for the active and
 * inactive states, each mapped from a snake_case JSON key.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class FabSheetColorConfig(
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("active_text_color")
    val activeTextColor: ColorData? = null,
    @Expose
    @SerializedName("inactive_text_color")
    val inactiveTextColor: ColorData? = null): Serializable
