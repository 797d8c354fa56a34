/*
 * Holds four optional colours, read by Gson through snake_case keys, for the background, icon,
 * title text and right button of a top header.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

import java.io.Serializable

data class TopHeaderColorConfig(
        @SerializedName("bg_color")
        @Expose
        val bgColor: ColorData? = null,
        @SerializedName("icon_color")
        @Expose
        val iconColor: ColorData? = null,
        @SerializedName("title_text_color")
        @Expose
        val titleTextColor: ColorData? = null,
        @SerializedName("right_button_color")
        @Expose
        val rightButtonColor: ColorData? = null
) : Serializable {
    /**
     * Repeats the format a data class would generate, listing all four properties in declaration
     * order; any new property must be added here by hand to appear in logs.
     */
    override fun toString(): String {
        return "TopHeaderColorConfig(bgColor=$bgColor, iconColor=$iconColor, " +
                "titleTextColor=$titleTextColor, rightButtonColor=$rightButtonColor)"
    }
}
