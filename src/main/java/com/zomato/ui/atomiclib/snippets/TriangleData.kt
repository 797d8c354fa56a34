/*
 * Describes a triangle's direction, color, left offset and position; every field is optional, read
 * by Gson from the @SerializedName keys.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * direction and position are free strings and leftOffset a nullable Int, so nothing is checked or
 * limited here.
 */
data class TriangleData(
    @Expose @SerializedName("direction") val direction: String? = null,
    @Expose @SerializedName("color") val colorData: ColorData? = null,
    @Expose @SerializedName("left_offset") val leftOffset: Int? = null,
    @Expose @SerializedName("position") val position: String? = null
        ) : Serializable
