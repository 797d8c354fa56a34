/*
 * Describes one promo rail card as JSON-mapped data. Each constructor property is filled from the
 * JSON key named in its @SerializedName, and @Expose marks it for Gson. The object then goes into
 * the shared recycler list as a UniversalRvData item, with DecorationMarker also set. Its title,
 * subtitle and background colour are reached through the provider and holder interfaces it
 * implements.
 */
package com.zomato.ui.lib.organisms.snippets.promo.type1

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15ImageContainerData

/**
 * Every property except secondaryClickActions has a null default, so Kotlin callers must pass that
 * list, or null, explicitly. The subtitle comes from the "subtitle1" key, not "subtitle". bgColor
 * is the only var, so the background colour can be replaced after the object is built.
 */
data class PromoRailType1Data(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("image_container")
    val imageContainer: V2ImageTextSnippetDataType15ImageContainerData? = null,
    @Expose @SerializedName("gradient") val gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>?,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null
) : InteractiveBaseSnippetData(),
    BgColorHolder,
    DecorationMarker,
    UniversalRvData,
    BgColorAware, TitleDataProvider, SubtitleDataProvider
