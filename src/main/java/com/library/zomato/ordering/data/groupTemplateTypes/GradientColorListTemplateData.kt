/*
 * Wraps the list of gradients that the modifier group colors template parses from its
 * gradient_colors key.
 */
package com.library.zomato.ordering.data.groupTemplateTypes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class GradientColorListTemplateData(

    @Expose
    @SerializedName("gradient_colors")
    val gradientColorList: List<GradientColorTemplateData>?

): Serializable
