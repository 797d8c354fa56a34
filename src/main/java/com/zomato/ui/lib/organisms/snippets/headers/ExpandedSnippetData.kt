/*
 * Gson model for a header's expanded state: an image, a BottomContainer read from
 * "bottom_container", and an optional background colour.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class ExpandedSnippetData(
    @SerializedName("image")
    @Expose
    val expandedImage: ImageData?,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainer?,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null
) : Serializable {
    /**
     * A missing bgColor prints as the text null, the same as the other absent properties.
     */
    override fun toString(): String {
        return "ExpandedSnippetData(expandedImage=$expandedImage, bottomContainer=$bottomContainer, bgColor=" +
                "${bgColor?.toString()})"
    }
}
