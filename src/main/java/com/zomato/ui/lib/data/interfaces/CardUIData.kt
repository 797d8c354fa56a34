/*
 * Serializable card styling read from JSON: radius, elevation and stroke width, each null when
 * absent, with elevation and stroke width changeable later.
 */
package com.zomato.ui.lib.data.interfaces

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CardUIData(
    @Expose @SerializedName("radius") val radius: Float? = null,
    @Expose @SerializedName("elevation") var elevation: Float? = null,
    @Expose @SerializedName("stroke_width") var strokeWidth: Float? = null
) : Serializable
