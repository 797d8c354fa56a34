/*
 * Holds a super-hit header's look and content as nullable Gson fields: a gradient or flat
 * background colour, a title, an image and one subtitle.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every field defaults to null, so a JSON key that is absent leaves its field unset.
 */
data class SuperHitHeaderData(
    @SerializedName("gradient")
    @Expose
    var gradientBgColors: GradientColorData? = null,

    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,

    @SerializedName("title")
    @Expose
    var title: TextData? = null,

    @SerializedName("image")
    @Expose
    var image: ImageData? = null,

    @SerializedName("subtitle1")
    @Expose
    var subtitle1: TextData? = null
) : Serializable
