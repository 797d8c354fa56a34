/*
 * Describes checkout colors: a background, snackbar colors in a nested config, and stepper colors,
 * all parsed by Gson from the SerializedName keys. Both classes are Serializable and override
 * toString with property-by-property text. Every field is nullable and defaults to null, so
 * callers pick their own fallback when a key is absent.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.stepper.StepperColorConfig
import java.io.Serializable

data class CheckoutViewColorConfig(
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("snack_bar")
    val snackbarColorConfig: SnackbarColorConfig? = null,
    @Expose
    @SerializedName("stepper")
    val stepperColorConfig: StepperColorConfig? = null
) : Serializable {
    override fun toString(): String {
        val sb = StringBuilder("CheckoutViewColorConfig(bgColor=")
        sb.append(bgColor)
        sb.append(", snackbarColorConfig=")
        sb.append(snackbarColorConfig)
        sb.append(", stepperColorConfig=")
        sb.append(stepperColorConfig)
        sb.append(")")
        return sb.toString()
    }

    /**
     * Keeps two sets of keys: the v2_sb pair (textColor, bgColor) and the default/active pairs for
     * background and text. Nothing here chooses between them, so whoever reads this object decides
     * which set applies.
     */
    data class SnackbarColorConfig(
        @Expose
        @SerializedName("v2_sb_text_color")
        val textColor: ColorData? = null,
        @Expose
        @SerializedName("v2_sb_bg_color")
        val bgColor: ColorData? = null,

        @Expose
        @SerializedName("default_bg_color")
        val defaultBgColor: ColorData? = null,
        @Expose
        @SerializedName("active_bg_color")
        val activeBgColor: ColorData? = null,

        @Expose
        @SerializedName("default_text_color")
        val defaultTextColor: ColorData? = null,
        @Expose
        @SerializedName("active_text_color")
        val activeTextColor: ColorData? = null
    ) : Serializable {
        override fun toString(): String {
            val sb = StringBuilder("SnackbarColorConfig(textColor=")
            sb.append(textColor)
            sb.append(", bgColor=")
            sb.append(bgColor)
            sb.append(", defaultBgColor=")
            sb.append(defaultBgColor)
            sb.append(", activeBgColor=")
            sb.append(activeBgColor)
            sb.append(", defaultTextColor=")
            sb.append(defaultTextColor)
            sb.append(", activeTextColor=")
            sb.append(activeTextColor)
            sb.append(")")
            return sb.toString()
        }

    }
}
