/*
 * Holds the radius and the fill and stroke colours of a marker's circle, which Gson reads from the
 * radius, fill_color and stroke_color keys; any absent key leaves its field null.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorWithAlphaData
import java.io.Serializable

data class MarkerCircleData(
    @SerializedName("radius")
    @Expose
    val radius: Int? = null,
    @SerializedName("fill_color")
    @Expose
    val fillColor: ColorWithAlphaData? = null,
    @SerializedName("stroke_color")
    @Expose
    val strokeColor: ColorWithAlphaData? = null
) : Serializable
