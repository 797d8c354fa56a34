/*
 * Carries a widget's JSON payload: a thumbnail, a bottom text and an optional border object that
 * Gson maps into the nested ImgBorder.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BType226Data(
    @Expose
    @SerializedName("thumbnail")
    val thumbnail: String?,
    @Expose
    @SerializedName("bottom_text")
    val bottomText: String?,
    @Expose
    @SerializedName("img_border")
    val imgBorder: ImgBorder?
) : BaseWidgetData() {
    /**
     * Border settings read from the "img_border" object. Width and radius are whole numbers and
     * color is a string, and any of them may be null.
     */
    data class ImgBorder(
        @Expose
        @SerializedName("width")
        val width: Int?,
        @Expose
        @SerializedName("radius")
        val radius: Int?,
        @Expose
        @SerializedName("color")
        val color: String?
    )
}
