/*
 * Pairs an animation identifier with an image for the trivia winner overlay, both read from JSON
 * and nullable when missing.
 */
package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class TriviaResultWinnerOverlayImageConfigData(
    @SerializedName("animation_id")
    @Expose
    val animationID: String? = null,

    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null
) : Serializable
