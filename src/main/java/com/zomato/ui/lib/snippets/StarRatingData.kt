/*
 * Holds the colours and number for one star-rating choice, parsed by Gson and Serializable so it
 * can be passed between screens.
 */
package com.zomato.ui.lib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * The colours stay as unresolved ColorData. value is the only var, so it can be changed after
 * parsing.
 */
data class StarRatingData(
    @SerializedName("text_color") @Expose val selectedTextColor: ColorData? = null,
    @SerializedName("bg_color") @Expose val selectedBgColorData: ColorData? = null,
    @SerializedName("border_color") @Expose val selectedBorderColorData: ColorData? = null,
    @SerializedName("value") @Expose var value: Int? = null
) : Serializable
