package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Border and background colours of a selectable view, for its default and its active
 * (selected or focused) state.
 */
data class ColorDataModel(
    @SerializedName("default_border_color") @Expose val defaultBorderColorData: ColorData? = null,
    @SerializedName("active_border_color") @Expose val activeBorderColorData: ColorData? = null,
    @SerializedName("default_bg_color") @Expose val defaultBgColorData: ColorData? = null,
    @SerializedName("active_bg_color") @Expose val activeBgColorData: ColorData? = null
) : Serializable
