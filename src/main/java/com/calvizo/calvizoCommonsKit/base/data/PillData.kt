/*
 * Pairs a title text and an image read from the title and image keys; either may be null.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * titleData is a var, so the title can be replaced after parsing while imageData stays fixed.
 */
data class PillData(
    @Expose @SerializedName("title") var titleData: TextData? = null,
    @Expose @SerializedName("image") val imageData: ImageData? = null
) : Serializable
