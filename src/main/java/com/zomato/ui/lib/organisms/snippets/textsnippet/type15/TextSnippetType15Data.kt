/*
 * Gson model for text snippet type 15, holding a title with an optional button, two subtitles, a
 * right button, a click action, a sticky flag, a background colour and corner radii. The JSON key
 * "subtitle2" maps to subtitle2Data and "subtitle" to subtitleData, and the view shows them in
 * different places.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type15

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * The radius fields carry no Expose or SerializedName annotations, unlike the rest, so they are
 * set in code rather than mapped from a named JSON key. isSticky is nullable and defaults to
 * false.
 */
class TextSnippetType15Data(

    @Expose @SerializedName("title") val titleData: TextData? = null,

    @Expose @SerializedName("button") val titleButtonData: ButtonData? = null,

    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,

    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,

    @Expose @SerializedName("right_button") val rightButtonData: ButtonData? = null,

    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("is_sticky")
    val isSticky: Boolean? = false,

    // Color Data
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    // Bottom Radius
    override var bottomRadius: Float? = null,

    // Top Radius
    override var topRadius: Float? = null


) : BaseSnippetData(), UniversalRvData, DecorationMarker, ClickActionProvider, BgColorAware
