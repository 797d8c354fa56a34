/*
 * Holds the data for a text snippet in a list: title, vertically stacked subtitles, right icon,
 * background, corner radius and click actions, with Gson mapping each annotated field to the JSON
 * key in its @SerializedName.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.RvMarker

/**
 * All fields default to null except layoutConfigData, which has no JSON annotations and starts as
 * a fresh LayoutConfigData; the var fields stay mutable after parsing and still count in the
 * generated equals and hashCode.
 */
data class TextSnippetType3Data(
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,

    @Expose
    @SerializedName("vertical_subtitles")
    val verticalSubtitles: List<TextData>? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("right_icon")
    val rightIcon: IconData? = null,

    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("corner_radius")
    var cornerRadius: Int? = null,

    override var layoutConfigData: LayoutConfigData = LayoutConfigData()

) : InteractiveBaseSnippetData(), UniversalRvData, RvMarker, HasLayoutConfig, BgColorAware
