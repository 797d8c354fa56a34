/*
 * Holds the settings for a tab bar's colors, indicator, sizing and sticky behavior, with every
 * property optional and defaulting to null. Gson fills the @Expose fields from the JSON keys named
 * in @SerializedName. The fields without annotations have no JSON mapping of their own, and the
 * var ones among them can be set in code after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * For activePrimaryColor, Gson also accepts "selected_color", and for activeSecondaryColor it also
 * accepts "unselected_color". If both names appear in one object, the one read last wins, and
 * writing uses the value name. Java serialization succeeds only if ColorData and TabMode are
 * serializable too.
 */
data class TabConfig(

    @Expose
    @SerializedName("id")
   val id: String? = null,

    @Expose
    @SerializedName("dont_propagate_filters")
   val dontPropagateFilters: Boolean? = null,

    @Expose
    @SerializedName("tab_indicator_color")
   val indicatorColor: ColorData? = null,

    @Expose
    @SerializedName("tab_mode")
   val tabMode: TabMode? = null,

    @Expose
    @SerializedName("max_width")
   val maxWidth: Int? = null,

    @Expose
    @SerializedName("corner_radius")
   val cornerRadius: Int? = null,

    @Expose
    @SerializedName(value="active_primary_color",alternate= ["selected_color"])
   val activePrimaryColor: ColorData? = null,

    @Expose
    @SerializedName(alternate = ["unselected_color"],value="active_secondary_color")
   val activeSecondaryColor: ColorData? = null,

    @Expose
    @SerializedName("selected_border_color")
   val selectedBorderColor: ColorData? = null,

    @Expose
    @SerializedName("unselected_border_color")
   val unselectedBorderColor: ColorData? = null,

    @Expose
    @SerializedName("selected_text_color")
   val selectedTextColor: ColorData? = null,

    @Expose
    @SerializedName("unselected_text_color")
   val unselectedTextColor: ColorData? = null,

    @Expose
    @SerializedName("indicator_height")
   val indicatorHeight: Int? = null,

    @Expose
    @SerializedName("wrap_height")
   var wrapHeight: Boolean? = null,

    @Expose
    @SerializedName("bg_color")
   var bgColor: ColorData? = null,

    @Expose
    @SerializedName("stick_on_top")
   val shouldStickToTopOnScroll: Boolean? = null,

    var marginStart: Int? = null,

    var defaultMarginEnd: Int? = null,

    val marginBottom: Int? = null,

    var selectedTextColorID: Int? = null,

    var unSelectedTextColorID: Int? = null,

    var tabHeight: Int? = null,

    var isFullWidth: Boolean? = null,

    var shouldNotShowTabRippleColor: Boolean? = null,

    var actionColor: Int? = null,

    var minHeight: Int? = null,

    var verticalSpacing: Int? = null,

    var horizontalSpacing: Int? = null,

    var internalSpacing: Int? = null

):Serializable {}
