/*
 * Groups the border and background colors a trivia option uses in each of three states: selected,
 * unselected and disabled.
 */
package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each state is optional and is null when its key is missing.
 */
data class TriviaOptionsColorConfig(
    @SerializedName("selected_color_config")
    @Expose
    val selectedColorConfig: TriviaOptionsBorderBGColorData? = null,
    @SerializedName("unselected_color_config")
    @Expose
    val unSelectedColorConfig: TriviaOptionsBorderBGColorData? = null,
    @SerializedName("disabled_color_config")
    @Expose
    val disabledColorConfig: TriviaOptionsBorderBGColorData? = null,
) : Serializable
