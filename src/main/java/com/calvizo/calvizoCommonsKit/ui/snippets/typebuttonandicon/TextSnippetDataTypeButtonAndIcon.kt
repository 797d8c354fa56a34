/*
 * Gson model for a text snippet with a title, subtitle, right icon, right button and layout
 * config, consumed by ButtonAndIconView. Each field maps a snake_case JSON key through
 * @SerializedName and is marked @Expose. Every field is nullable and defaults to null, so an
 * absent key leaves that part empty and the view hides it. The overriding fields fill members
 * required by the base snippet class and the implemented interfaces.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

/**
 * Display fields are val and are fixed once constructed.
 */
data class TextSnippetDataTypeButtonAndIcon(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("right_icon") @Expose val rightIconData: IconData? = null,
    @SerializedName("right_button") @Expose val rightButtonData: ButtonData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("span_layout_config") @Expose override var spanLayoutConfig: SpanLayoutConfig? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("identification_data") @Expose override var identificationData: IdentificationData? = null,
    @SerializedName("layout_config_data") @Expose val layoutConfigData: LayoutConfigData? = null,
) : InteractiveBaseSnippetData(), UniversalRvData, DecorationMarker, BgColorAware, SpanLayoutHolder
