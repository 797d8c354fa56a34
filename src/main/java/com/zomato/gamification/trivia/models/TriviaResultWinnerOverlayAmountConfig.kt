/*
 * Configures the amount shown on the trivia winner overlay: a list of texts animated in sequence,
 * an image and a background colour.
 */
package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * textSwitcherAmountValues is read from the "initial_animation_amount_array" key and stays null
 * when that key is absent.
 */
data class TriviaResultWinnerOverlayAmountConfig(
    @SerializedName("initial_animation_amount_array")
    @Expose
    val textSwitcherAmountValues: List<TextData>? = null,

    @SerializedName("image")
    @Expose
    val imageAmount: ImageData? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null
) : Serializable
