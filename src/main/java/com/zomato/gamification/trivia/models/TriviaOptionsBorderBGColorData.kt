/*
 * Pairs a border color with a background color for a trivia answer option, as Gson reads them from
 * JSON.
 */
package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Either color may be absent, in which case it stays null.
 */
data class TriviaOptionsBorderBGColorData(
    @SerializedName("default_border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("default_bg_color")
    @Expose
    val bgColor: ColorData? = null,
) : Serializable
