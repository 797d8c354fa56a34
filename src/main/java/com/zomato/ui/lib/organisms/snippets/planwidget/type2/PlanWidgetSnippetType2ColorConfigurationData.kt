package com.zomato.ui.lib.organisms.snippets.planwidget.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

/**
 * Colours and radio icon of a plan item in its selected and unselected states; any of them may be
 * missing, and the item then uses its built-in colours.
 */
data class PlanWidgetSnippetType2ColorConfigurationData(
    @SerializedName("selected_stroke_color")
    @Expose
    val selectedStrokeColor: ColorData? = null,
    @SerializedName("selected_bg_color")
    @Expose
    val selectedBgColor: ColorData? = null,
    @SerializedName("selected_icon")
    @Expose
    val selectedIcon: IconData? = null,
    @SerializedName("default_stroke_color")
    @Expose
    val defaultStrokeColor: ColorData? = null,
    @SerializedName("default_bg_color")
    @Expose
    val defaultBgColor: ColorData? = null,
    @SerializedName("default_icon")
    @Expose
    val defaultIcon: IconData? = null,
) : Serializable
