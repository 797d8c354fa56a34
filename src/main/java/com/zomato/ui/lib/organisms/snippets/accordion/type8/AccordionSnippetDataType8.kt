/*
 * Holds the parsed data for one snippet row, with text, images, icons, buttons, click actions and
 * an expand/collapse config filled in by Gson from JSON keys. Every field defaults to null, so a
 * key missing from the payload leaves its property null rather than failing, and renderers must
 * handle each one being absent.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

/**
 * The subtitle property reads the key subtitle1, not subtitle. spanLayoutConfig has no
 * SerializedName or Expose, so it is not parsed from JSON when Gson requires Expose, and is set in
 * code instead; it and bgColor stay mutable after parsing.
 */
data class AccordionSnippetDataType8(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3: TextData? = null,
    @SerializedName("left_image")
    @Expose
    val leftImage: ImageData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("expand_collapse_config")
    @Expose
    val expandCollapseConfig: ExpandCollapseConfig? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("left_icon")
    @Expose
    val leftIIcon: IconData? = null,
    @SerializedName("button")
    @Expose
    val bottomButton: ButtonData? = null,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null
) : InteractiveBaseSnippetData(), UniversalRvData, DecorationMarker, BgColorAware, SpanLayoutHolder
