package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The lobby's winner overlay: the amount roll-up shown in the text switcher and the trophy
 * animation. Key names follow the snake_case of the two configs (a guess).
 */
data class TriviaWinnerOverlayData(
    @SerializedName("amount_config")
    @Expose
    val amountConfig: TriviaResultWinnerOverlayAmountConfig? = null,

    @SerializedName("image_config")
    @Expose
    val imageConfigData: TriviaResultWinnerOverlayImageConfigData? = null
) : Serializable
