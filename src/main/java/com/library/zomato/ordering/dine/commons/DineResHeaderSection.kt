/*
 * Page section for the restaurant header, holding a pre-title, a title and a background colour
 * read from their JSON keys, with its type supplied through DinePageSection.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class DineResHeaderSection(
    @Expose @SerializedName("type")
    override val type: String? = null,
    @Expose @SerializedName("title")
    val title: TextData? = null,
    @Expose @SerializedName("pre_title")
    val preTitle: TextData? = null,
    @Expose @SerializedName("bg_color")
    val bgColor: ColorData? = null,
) : DinePageSection, Serializable {
    /**
     * Lists all four fields in declaration order.
     */
    override fun toString(): String {
        return "DineResHeaderSection(type=$type, title=$title, preTitle=$preTitle, bgColor=$bgColor)"
    }
}
