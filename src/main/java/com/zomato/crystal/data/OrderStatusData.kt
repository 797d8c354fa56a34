/*
 * Gson-mapped content for an order status card: background and border colours, a right-side image,
 * a title, three subtitles with a tag for the first, and progress bar data. Every field is
 * nullable with a null default, so any key missing from the JSON stays null. Title, subtitles and
 * progress bar are var and can be replaced after parsing, while the colours, image and tag stay
 * fixed once the object is built.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.ProgressBarData

data class OrderStatusData(

        @Expose
        @SerializedName("bg_color")
        val bgColor: ColorData? = null,

        @Expose
        @SerializedName("border_color")
        val borderColor: ColorData? = null,

        @Expose
        @SerializedName("right_image")
        val rightImage: ImageData? = null,

        @Expose
        @SerializedName("title")
        var title: TextData? = null,

        @Expose
        @SerializedName("subtitle1")
        var subtitle1: TextData? = null,

        @Expose
        @SerializedName("subtitle1_tag")
        val subtitle1Tag: TagData? = null,

        @Expose
        @SerializedName("progress_bar")
        var progressBarData: ProgressBarData? = null,

        @Expose
        @SerializedName("subtitle2")
        var subtitle2: TextData? = null,

        @Expose
        @SerializedName("subtitle3")
        var subtitle3: TextData? = null
)
