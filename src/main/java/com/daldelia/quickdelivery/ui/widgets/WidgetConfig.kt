/*
 * Styles a widget with a background color and a TextConfig each for title and subtitle; all
 * default to null, so any part may be absent.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class WidgetConfig(
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("title")
    val title: TextConfig? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: TextConfig? = null
) : Serializable
