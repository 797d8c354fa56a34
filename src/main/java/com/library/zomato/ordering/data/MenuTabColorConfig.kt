/*
 * Groups four optional ColorData values for a tab strip: background, indicator, and text colours
 * for the active and inactive tab. Each is read from its snake_case key, and a missing key leaves
 * that colour null rather than supplying a default.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class MenuTabColorConfig(
        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null,
        @SerializedName("indicator_color")
        @Expose
        val indicatorColor: ColorData? = null,
        @SerializedName("active_text_color")
        @Expose
        val activeTextColor: ColorData? = null,
        @SerializedName("inactive_text_color")
        @Expose
        val inactiveTextColor: ColorData? = null
) : Serializable {
    override fun toString(): String {
        return "MenuTabColorConfig(bgColor=$bgColor, indicatorColor=$indicatorColor, activeTextColor=$activeTextColor, inactiveTextColor=$inactiveTextColor)"
    }
}
