/*
 * Gson model of the type 2 pager's color_configuration object. It holds the page background, the
 * indicator and its background, and separate stroke and fill pairs for the selected item and for
 * the other items.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * All seven colors are nullable and default to null, so a partial configuration still parses and
 * any missing color stays null.
 */
data class ViewPagerSnippetType2ColorConfigurationData(
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("indicator_color") @Expose val indicatorColor: ColorData? = null,
    @SerializedName("indicator_bg_color") @Expose val indicatorBgColor: ColorData? = null,
    @SerializedName("selected_stroke_color") @Expose val selectedStrokeColor: ColorData? = null,
    @SerializedName("selected_bg_color") @Expose val selectedBgColor: ColorData? = null,
    @SerializedName("default_stroke_color") @Expose val defaultStrokeColor: ColorData? = null,
    @SerializedName("default_bg_color") @Expose val defaultBgColor: ColorData? = null
) : BaseSnippetData(), UniversalRvData
