/*
 * Holds a counter's number, digit color and gradient background.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import java.io.Serializable

/**
 * Unlike the color fields, counterValue is a var, so the count can change after parsing. It stays
 * null when the JSON has no "value" key.
 */
data class TextSwitcherCustomCounterData(
    @SerializedName("value") @Expose var counterValue: Int? = null,
    @SerializedName("digit_color") @Expose val digitColor: ColorData? = null,
    @SerializedName("bg_gradient") @Expose val gradientBGColor: GradientColorData? = null
) : Serializable
