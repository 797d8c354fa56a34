/*
 * Gson model for the header: title and subtitle text, a background image and color, and a footer
 * image. Each is read from its snake_case key and is null when absent. It extends
 * BaseTrackingData, so it carries whatever tracking fields that base defines alongside these.
 */
package com.library.zomato.ordering.postordercart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class POCHeaderData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData? = null,

    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData? = null,

    @SerializedName("footer_image")
    @Expose
    val footerImage: ImageData? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null
) : BaseTrackingData()
