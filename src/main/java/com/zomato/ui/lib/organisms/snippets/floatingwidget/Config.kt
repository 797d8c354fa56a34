/*
 * Gson model holding two background colors and an icon color, read from bg_color1, bg_color2 and
 * icon_color, and Serializable for Java serialization.
 */
package com.zomato.ui.lib.organisms.snippets.floatingwidget

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class Config(
    @Expose @SerializedName("bg_color1") val bgColor1: ColorData?,
    @Expose @SerializedName("bg_color2") val bgColor2: ColorData?,
    @Expose @SerializedName("icon_color") val iconColor: ColorData?
) : Serializable
