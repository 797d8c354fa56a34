/*
 * Describes one timeline step: background colour, border type and border, title and subtitle, and
 * an icon and image, each parsed from its JSON key and null when absent.
 */
package com.zomato.ui.atomiclib.data.timelineprogressstepper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * Being Serializable lets step lists travel through Java serialization along with the data that
 * holds them.
 */
data class TimelineProgressStepperModel(
    @Expose @SerializedName("bg_color") val bg_color: ColorData?,
    @Expose @SerializedName("border_type") val border_type: String?,
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("icon") val icon: IconData?,
    @Expose @SerializedName("image") val image: ImageData?,
    @Expose @SerializedName("subtitle") val subtitle: TextData?,
    @Expose @SerializedName("border") val border: Border?
) : Serializable
