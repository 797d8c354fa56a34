/*
 * Holds a price box's title, subtitle, border color and background color, which Gson fills from
 * snake_case JSON keys. Each field is nullable and defaults to null, so a missing key leaves it
 * null.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class PriceBoxContainer(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null
) : Serializable {
    /**
     * With default values, this prints PriceBoxContainer(title=null, subtitle=null,
     * borderColor=null, bgColor=null).
     */
    override fun toString(): String {
        return "PriceBoxContainer(title=$title, subtitle=$subtitle, borderColor=$borderColor, bgColor=$bgColor)"
    }
}
