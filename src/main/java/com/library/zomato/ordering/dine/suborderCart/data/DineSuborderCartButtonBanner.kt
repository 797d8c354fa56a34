/*
 * Holds banner content read by Gson from JSON; all four fields are nullable and default to null,
 * and the class is Java Serializable.
 */
package com.library.zomato.ordering.dine.suborderCart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * The gradientColorData property is read from the JSON key gradient, not from a key matching its
 * own name.
 */
data class DineSuborderCartButtonBanner(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,

    @Expose
    @SerializedName("image")
    val image: ImageData? = null,

    @Expose
    @SerializedName("gradient")
    val gradientColorData: GradientColorData? = null
) : Serializable
