package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Server look of a shimmer: how long one sweep takes (ms) and the colour of the band. The JSON
 * key names follow the other data classes of this package.
 */
data class ShimmerData(
    @Expose
    @SerializedName("duration")
    val duration: Long? = null,
    @Expose
    @SerializedName("color")
    val color: ColorData? = null
) : Serializable
