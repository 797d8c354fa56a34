package com.zomato.ui.lib.data.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData

import java.io.Serializable

/**
 * Marker icon data class
 */
data class MarkerIconData(
    @SerializedName("icon")
    @Expose
    val iconData: IconData?,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData?
) : Serializable
