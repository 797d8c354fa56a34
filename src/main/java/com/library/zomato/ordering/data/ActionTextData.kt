/*
 * Styled action label with title text, an optional leading icon, and background and border colors,
 * each read from its own JSON key; all fields are mutable and default to null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Extends BaseTrackingData, so it also carries that base class's tracking state.
 */
data class ActionTextData(
        @SerializedName("title")
        @Expose
        var title: TextData? = null,
        @SerializedName("prefix_icon")
        @Expose
        var prefixIcon: IconData? = null,
        @SerializedName("bg_color")
        @Expose
        var bgColor: ColorData? = null,
        @SerializedName("border_color")
        @Expose
        var borderColor: ColorData? = null
) : BaseTrackingData()
