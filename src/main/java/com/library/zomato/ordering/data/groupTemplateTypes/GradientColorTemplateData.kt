/*
 * Pairs a string id with one gradient as an entry of GradientColorListTemplateData's list. Either
 * field is null when its key is absent.
 */
package com.library.zomato.ordering.data.groupTemplateTypes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData

import java.io.Serializable

class GradientColorTemplateData(

    @Expose
    @SerializedName("id")
    val id : String?,

    @Expose
    @SerializedName("gradient_object")
    val gradientColorData : GradientColorData?

): Serializable
