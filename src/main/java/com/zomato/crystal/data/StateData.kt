/*
 * Holds the Gson-mapped look of one screen state: status-bar lightness, background and border,
 * fonts and colours for a title and three subtitles, pill colours with a list of pill settings,
 * and refresh-button colours. Every field is nullable and has no default, so a key missing from
 * the JSON leaves that field null, and callers must handle null for each one. The @Expose marks
 * only matter when Gson is built to skip unexposed fields.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextSizeData

import java.io.Serializable

/**
 * Serializable lets a whole state be passed where Java serialization is used; the ColorData,
 * Border, TextSizeData and PillConfig fields must be serializable too for that to work.
 */
data class StateData(
    @SerializedName("is_status_bar_light")
    @Expose
    val isStatusBarLight: Boolean?,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData?,
    @SerializedName("border")
    @Expose
    val border: Border?,
    @SerializedName("title_font")
    @Expose
    val titleFont: TextSizeData?,
    @SerializedName("title_color")
    @Expose
    val titleColor: ColorData?,
    @SerializedName("subtitle1_font")
    @Expose
    val subtitle1Font: TextSizeData?,
    @SerializedName("subtitle1_color")
    @Expose
    val subtitle1Color: ColorData?,
    @SerializedName("subtitle2_font")
    @Expose
    val subtitle2Font: TextSizeData?,
    @SerializedName("subtitle2_color")
    @Expose
    val subtitle2Color: ColorData?,
    @SerializedName("subtitle3_font")
    @Expose
    val subtitle3Font: TextSizeData?,
    @SerializedName("subtitle3_color")
    @Expose
    val subtitle3Color: ColorData?,
    @SerializedName("pill_bg_color")
    @Expose
    val pillBGColor: ColorData?,
    @SerializedName("pill_separator_color")
    @Expose
    val pillSeparatorColor: ColorData?,
    @SerializedName("pill_config")
    @Expose
    val pillConfig: List<PillConfig>?,
    @SerializedName("refresh_button_icon_color")
    @Expose
    val refreshButtonIconColor: ColorData?,
    @SerializedName("refresh_button_bg_color")
    @Expose
    val refreshButtonBGColor: ColorData?
) : Serializable
