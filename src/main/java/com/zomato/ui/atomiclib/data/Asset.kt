/*
 * Groups up to three images, initial, intermediate and final, each read by Gson from the key of
 * the same name.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData

import java.io.Serializable

/**
 * The backticks let the word final serve as a property name; Gson still maps it to the "final"
 * key.
 */
data class Asset (

    @SerializedName("initial")
    @Expose
    val initial: ImageData? = null,

    @SerializedName("intermediate")
    @Expose
    val intermediate: ImageData? = null,

    @SerializedName("final")
    @Expose
    val `final`: ImageData? = null

    ): Serializable
