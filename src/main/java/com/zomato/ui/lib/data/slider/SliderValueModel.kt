/*
 * Carries a slider's bounds, step, current position and the text placed before and after the
 * number, all read from JSON.
 */
package com.zomato.ui.lib.data.slider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * currentValue is the only var, so the position can change in place while bounds and step stay
 * fixed.
 */
data class SliderValueModel(
    @Expose @SerializedName("min") val minValue: Int? = null,
    @Expose @SerializedName("max") val maxValue: Int? = null,
    @Expose @SerializedName("value") var currentValue: Int? = null,
    @Expose @SerializedName("step") val stepValue: Int? = null,
    @Expose @SerializedName("prefix_text") val prefixText: String? = null,
    @Expose @SerializedName("suffix_text") val suffixText: String? = null
) : Serializable
