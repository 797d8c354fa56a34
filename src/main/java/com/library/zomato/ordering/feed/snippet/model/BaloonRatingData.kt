/*
 * Gson model for a small rating badge: its text, the text color, a background color and optional
 * icons before and after the text. @Keep retains the class and field names that reflection-based
 * parsing relies on.
 */
package com.library.zomato.ordering.feed.snippet.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware

@Keep
data class BaloonRatingData(
        @Expose
        @SerializedName("text")
        val text: String? = null,

        @Expose
        @SerializedName("color")
        val color: ColorData?= null,

        @Expose
        @SerializedName("bg_color")
        override var bgColor: ColorData? = null,

        @Expose
        @SerializedName("suffix_icon")
        val suffixIcon: IconData? = null,

        @Expose
        @SerializedName("prefix_icon")
        val prefixIcon: IconData? = null
): BgColorAware
