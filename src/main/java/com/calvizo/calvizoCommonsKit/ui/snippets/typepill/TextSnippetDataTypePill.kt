/*
 * Holds the settings for a pill-shaped text snippet as parsed from JSON. Gson fills each property
 * from the key named in its SerializedName, and every property carries Expose, so each one is kept
 * when exposure filtering is on. TextSnippetView reads these values in setData and uses its own
 * default for any that are null. Through its supertypes the same object also serves as a recycler
 * item, a click carrier and a holder of span layout config.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typepill

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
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
 * Every property except textData has a null default, so a JSON key that is missing leaves that
 * value null. bgColor and spanLayoutConfig are var because they override mutable members and can
 * be reassigned after parsing.
 */
data class TextSnippetDataTypePill(
    @Expose
    @SerializedName("text")
    val textData: TextData?,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose
    @SerializedName("border_width")
    val borderWidth: Int? = null,
    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Float? = null,
    @Expose
    @SerializedName("elevation")
    val elevation: Float? = null,
    @Expose
    @SerializedName("span_layout_config")
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @Expose
    @SerializedName("layout_config")
    val layoutConfigData: LayoutConfigData? = null
) : InteractiveBaseSnippetData(), UniversalRvData, DecorationMarker, BgColorAware,
    SpanLayoutHolder
