package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Underline drawn under a text button: "dashed" or plain type, its colour, stroke width and
 * distance below the text (both dimen resources).
 */
class UnderlineButtonData(
    @Expose @SerializedName("type")
    val type: String? = null,
    @Expose @SerializedName("color")
    val color: ColorData? = null,
    @Expose @SerializedName("stroke_size")
    var strokeSize: Int? = null,
    @Expose @SerializedName("y_offset")
    var yOffset: Int? = null
) : Serializable
