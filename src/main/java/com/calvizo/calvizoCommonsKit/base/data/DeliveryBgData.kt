/*
 * Holds background colors, an image and an anchor height, each null when its JSON key is absent.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * Java serialization also writes colors and image, so their types must be serializable too.
 */
data class DeliveryBgData(
    @SerializedName("colors")
    @Expose
    val colors: ArrayList<ColorData>? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("anchor_height")
    @Expose
    val anchorHeight: Double? = null,
) : Serializable
