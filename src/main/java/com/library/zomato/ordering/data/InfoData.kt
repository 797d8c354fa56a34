/*
 * Content and styling for an info block: a title, background and border colors, and an image on
 * the left, all optional.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * Every property defaults to null, so any missing JSON key leaves that part unset.
 */
data class InfoData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,

    @SerializedName("left_image")
    @Expose
    val leftImage: ImageData? = null

) : Serializable
