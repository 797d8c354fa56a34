/*
 * Holds one footer snippet's content as parsed by Gson. The JSON keys title, highlighted_title,
 * title_right_icon, layout_config_data, click_action and secondary_click_actions map to
 * constructor fields, each nullable with a null default. spanLayoutConfig and bgColor carry no
 * Gson annotations and are declared var, so they can be set after parsing.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typefooter

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

/**
 * clickAction, secondaryClickActions, spanLayoutConfig and bgColor are overrides, so they fulfil
 * members declared by the base class and interfaces listed after the constructor.
 */
data class ImageTextSnippetDataTypeFooter(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("highlighted_title") @Expose val highlightedTitleData: TextData? = null,
    @SerializedName("title_right_icon") @Expose val titleRightIconData: IconData? = null,
    @SerializedName("layout_config_data") @Expose val layoutConfigData: LayoutConfigData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null
) : InteractiveBaseSnippetData(), UniversalRvData, DecorationMarker, BgColorAware, SpanLayoutHolder
