/*
 * Groups stepper colours by state: one StateColorConfig each for the disabled, active, inactive
 * and out-of-stock states, plus a single colour for the text under the stepper. Every field is
 * nullable with a null default, so any part the server leaves out stays null and the view has to
 * supply its own colour for it.
 */
package com.zomato.ui.atomiclib.data.stepper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Stepper colours per state, as the server sends them.
 */
data class StepperColorConfig(
    @Expose @SerializedName("disabled_state")
    val disabledStateColorConfig: StateColorConfig? = null,
    @Expose @SerializedName("active_state")
    val activeStateColorConfig: StateColorConfig? = null,
    @Expose @SerializedName("inactive_state")
    val inactiveStateColorConfig: StateColorConfig? = null,
    @Expose @SerializedName("out_of_stock_state")
    val outOfStockStateColorConfig: StateColorConfig? = null,
    @Expose @SerializedName("bottom_text_color")
    val bottomTextColor: ColorData? = null
) : Serializable {

    /**
     * Colours of one stepper state: the stepper background, the background behind its text, its
     * icons, its border and its text; each may be null.
     */
    data class StateColorConfig(
        @Expose @SerializedName("bg_color")
        val bgColor: ColorData? = null,
        @Expose @SerializedName("text_bg_color")
        val textBgColor: ColorData? = null,
        @Expose @SerializedName("icon_color")
        val iconColor: ColorData? = null,
        @Expose @SerializedName("border_color")
        val borderColor: ColorData? = null,
        @Expose @SerializedName("text_color")
        val textColor: ColorData? = null
    ) : Serializable
}
