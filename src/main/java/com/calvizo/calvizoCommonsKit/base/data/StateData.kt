/*
 * Holds the styling for one screen state: status bar tone, background, border, fonts and colours
 * for a title and three subtitles, and pill colours plus pill configs. Gson fills each field from
 * the snake_case key named in its SerializedName. StateTypeDeserializer builds this type for the
 * state_1, state_2 and state_3 tags.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextSizeData

import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves its field
 * null and each reader must choose its own fallback. Java serialization of an instance also needs
 * every non-null nested value, such as PillConfig, to be Serializable.
 */
data class StateData constructor(
    @SerializedName("is_status_bar_light")
    @Expose
    val isStatusBarLight: Boolean? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("border")
    @Expose
    val border: Border? = null,

    @SerializedName("title_font")
    @Expose
    val titleFont: TextSizeData? = null,

    @SerializedName("title_color")
    @Expose
    val titleColor: ColorData? = null,

    @SerializedName("subtitle1_font")
    @Expose
    val subtitle1Font: TextSizeData? = null,

    @SerializedName("subtitle1_color")
    @Expose
    val subtitle1Color: ColorData? = null,

    @SerializedName("subtitle2_font")
    @Expose
    val subtitle2Font: TextSizeData? = null,

    @SerializedName("subtitle2_color")
    @Expose
    val subtitle2Color: ColorData? = null,

    @SerializedName("subtitle3_font")
    @Expose
    val subtitle3Font: TextSizeData? = null,

    @SerializedName("subtitle3_color")
    @Expose
    val subtitle3Color: ColorData? = null,

    @SerializedName("pill_bg_color")
    @Expose
    val pillBGColor: ColorData? = null,

    @SerializedName("pill_separator_color")
    @Expose
    val pillSeparatorColor: ColorData? = null,

    @SerializedName("pill_config")
    @Expose
    val pillConfig: List<PillConfig>? = null
) : Serializable
