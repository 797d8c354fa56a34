/*
 * Describes a two-colour gradient parsed by Gson, with both colours and the direction nullable. A
 * null direction passed to EditionGradient.toDrawableOrientation becomes top-to-bottom.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

import java.io.Serializable

data class EditionGradientModel(
    @Expose @SerializedName("start_color") val startColor: ColorData?,
    @Expose @SerializedName("end_color") val endColor: ColorData?,
    @Expose @SerializedName("orientation") val orientation: EditionGradient.Orientation?
): Serializable
