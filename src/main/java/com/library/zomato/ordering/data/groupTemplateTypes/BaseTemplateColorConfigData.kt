/*
 * Describes one color style: background, border, icon and title colors, plus an icon string. Gson
 * reads each field from its snake_case JSON key and leaves it null when the key is absent.
 */
package com.library.zomato.ordering.data.groupTemplateTypes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

import java.io.Serializable

data class BaseTemplateColorConfigData(
    @Expose
    @SerializedName("bg_color")
    val bgColor : ColorData?,
    @Expose
    @SerializedName("border_color")
    val borderColor : ColorData?,
    @Expose
    @SerializedName("icon_color")
    val iconColor : ColorData?,
    @Expose
    @SerializedName("icon")
    val icon : String?,
    @Expose
    @SerializedName("title_color")
    val titleColor: ColorData?): Serializable
