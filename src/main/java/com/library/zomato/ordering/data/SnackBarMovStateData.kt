/*
 * Describes how one snackbar state looks: an optional title text, background color and image, each
 * null when the JSON omits it. The color is read from bg_color into the property named color.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class SnackBarMovStateData(

        @Expose
        @SerializedName("title")
        val title: TextData? = null,

        @Expose
        @SerializedName("bg_color")
        val color: ColorData? = null,

        @Expose
        @SerializedName("image")
        val image: ImageData? = null

) : Serializable
