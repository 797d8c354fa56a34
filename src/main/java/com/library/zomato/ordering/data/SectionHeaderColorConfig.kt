/*
 * Holds optional server-sent colors for a section header's background, prefix icon, title,
 * subtitle and separator. Gson fills each color from its snake_case JSON key, and the class is
 * Serializable, so the whole config can be passed along as one value.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class SectionHeaderColorConfig(
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,

    @Expose
    @SerializedName("prefix_icon_color")
    val iconColor: ColorData? = null,

    @Expose
    @SerializedName("title_text_color")
    val titleTextColor: ColorData? = null,

    @Expose
    @SerializedName("subtitle_text_color")
    val subtitleTextColor: ColorData? = null,

    @Expose
    @SerializedName("separator_color")
    val separatorColor: ColorData? = null

) : Serializable {
    /**
     * Prints all five colors under their Kotlin property names, so iconColor appears rather than
     * its JSON key prefix_icon_color.
     */
    override fun toString(): String {
        return "SectionHeaderColorConfig(" +
                "bgColor=$bgColor, " +
                "iconColor=$iconColor, " +
                "titleTextColor=$titleTextColor, " +
                "subtitleTextColor=$subtitleTextColor, " +
                "separatorColor=$separatorColor)"
    }
}
