/*
 * Holds the server-driven data for a card snippet, read by Gson from the JSON keys named in its
 * annotations: background color, border, top-left image, title, two separators, a middle container
 * and a bottom subtitle. It implements the shared interfaces so generic list code can read its
 * title, subtitle, background color and id.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type9

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Every property defaults to null, so a missing JSON key stays null and the view applies its own
 * fallbacks. cornerRadius and id carry no Gson annotations, so only code sets them.
 */
data class AccordionSnippetDataType9(
    @SerializedName("bg_color")
    @Expose
    val snippetBGColor: ColorData? = null,

    @Expose
    @SerializedName("border")
    val border: Border? = null,

    @Expose
    @SerializedName("top_left_image")
    val topLeftImageData: ImageData? = null,

    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("top_separator")
    val topSeparator: SnippetConfigSeparator? = null,

    @Expose
    @SerializedName("middle_container")
    val middleContainer: AccordionSnippetDataMiddleSectionType9? = null,

    @Expose
    @SerializedName("bottom_separator")
    val bottomSeparator: SnippetConfigSeparator? = null,

    @Expose
    @SerializedName("bottom_subtitle")
    override val subtitleData: TextData? = null,

    var cornerRadius: Float? = null,

    override var id: String? = null

) : BaseTrackingData(), BgColorHolder, UniversalRvData, Identifiable, TitleDataProvider, SubtitleDataProvider
