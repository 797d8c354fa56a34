/*
 * Groups the styling for one card state. Each slot gets its own list of ConfigData variants:
 * title, subtitle, second subtitle, left and right images, right icon, footer button and
 * background colour. A single click action sits beside them. Gson fills it from JSON, and absent
 * keys stay null.
 */
package com.library.zomato.ordering.menucart.rv.data.quicknavstrip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Property names are plural while their JSON keys end in _config; click_action is the only field
 * that holds a single object rather than a list.
 */
data class Configs(
    @Expose
    @SerializedName("title_config")
    val titleConfigs: List<ConfigData>? = null,

    @Expose
    @SerializedName("subtitle_config")
    val subtitleConfigs: List<ConfigData>? = null,

    @Expose
    @SerializedName("right_icon_config")
    val rightIconConfigs: List<ConfigData>? = null,

    @Expose
    @SerializedName("right_image_config")
    val rightImageConfigs: List<ConfigData>? = null,

    @Expose
    @SerializedName("footer_button_config")
    val footerButtonConfigs: List<ConfigData>? = null,

    @Expose
    @SerializedName("bg_color_config")
    val bgColorConfigs: List<ConfigData>? = null,

    @Expose
    @SerializedName("click_action")
    val actionData: ActionItemData? = null,

    @Expose
    @SerializedName("subtitle2_config")
    val subtitle2Configs: List<ConfigData>? = null,

    @Expose
    @SerializedName("left_image_config")
    val leftImageConfigs: List<ConfigData>? = null,

) : Serializable
