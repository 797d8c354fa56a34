/*
 * Holds settings for a paging indicator, read from JSON by Gson through the serialized names.
 * Every field is nullable and defaults to null, so a key missing from the JSON stays null. The
 * unselected colour is accepted under either "un_selected_color" or "unselected_color". The
 * indicatorTypeToCode extension turns the type string into an int: "dash" gives 1, "dash_long"
 * gives 2, and null or any other string gives 0.
 */
package com.zomato.ui.atomiclib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

import java.io.Serializable

class PagingConfig(
        @Expose
        @SerializedName("selected_color")
        val selectedColor: ColorData? = null,
        @Expose
        @SerializedName(value = "un_selected_color", alternate = ["unselected_color"])
        val unSelectedColor: ColorData? = null,
        @Expose
        @SerializedName("indicator_type")
        val indicatorType: String? = null,
        @Expose
        @SerializedName("indicator_alignment")
        val indicatorAlignment: String? = null,
        @Expose
        @SerializedName("should_hide_indicator")
        val shouldHideIndicator: Boolean? = null,
        @Expose
        @SerializedName("show_count_text")
        val showCountText: Boolean? = null,
        @Expose
        @SerializedName("indicator_text_color")
        val indicatorTextColor: ColorData? = null
) : Serializable

/**
 * Indicator renderer code of indicatorType, as OverflowPagerIndicatorV2 reads it: "dash" 1,
 * "dash_long" 2, anything else 0.
 */
fun PagingConfig.indicatorTypeToCode(): Int = when (indicatorType) {
    "dash" -> 1
    "dash_long" -> 2
    else -> 0
}
