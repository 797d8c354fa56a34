/*
 * Holds one cart offer strip as read from JSON by Gson and kept Serializable. The title, subtitle,
 * left image, right image, right icon and bottom button each arrive as a list of ConfigData.
 * Alongside them come a click action, background and border colours, an optional gradient and a
 * free-form strip type string. Every field defaults to null, so a key missing from the JSON leaves
 * that part null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.menucart.rv.data.quicknavstrip.ConfigData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData

import java.io.Serializable

/**
 * Property names do not always match their keys: leftImageCofig reads left_image_config,
 * buttonConfig reads bottom_button_config, subtitle1Config reads subtitle_config and
 * gradientColorData reads gradient.
 */
data class CartOfferStripData(
    @SerializedName("title_config")
    @Expose
    val titleConfig: List<ConfigData>? = null,

    @SerializedName("left_image_config")
    @Expose
    val leftImageCofig: List<ConfigData>? = null,

    @SerializedName("right_icon_config")
    @Expose
    val rightIconConfig: List<ConfigData>? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,

    @SerializedName("strip_type")
    @Expose
    val stripType: String? = null,

    @SerializedName("bottom_button_config")
    @Expose
    val buttonConfig: List<ConfigData>? = null,

    @SerializedName("gradient")
    @Expose
    val gradientColorData: GradientColorData? = null,

    @SerializedName("subtitle_config")
    @Expose
    val subtitle1Config: List<ConfigData>? = null,

    @SerializedName("right_image_config")
    @Expose
    val rightImageConfig: List<ConfigData>? = null
) : Serializable
