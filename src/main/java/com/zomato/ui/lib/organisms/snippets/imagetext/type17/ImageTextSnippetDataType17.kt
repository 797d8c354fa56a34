/*
 * Holds the data for an image-and-text snippet, filled by Gson from JSON keys such as image,
 * title, subtitle1–subtitle3, tag, right_image and the click actions. ImageTextSnippetView.setData
 * reads these fields to fill its views. The last three properties carry no serialization
 * annotations. They are mutable, so span, background colour and layout margins can be reassigned
 * after the object is built.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type17

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

/**
 * Every property has a default: layoutConfigData gets a fresh LayoutConfigData, and all others are
 * null. A payload that leaves out keys still builds, with the missing parts null. The JSON key
 * subtitle1 fills subtitleData, which SubtitleDataProvider exposes. subtitle2 and subtitle3 are
 * plain extra fields.
 */
data class ImageTextSnippetDataType17(
    @Expose @SerializedName("image")
    override val imageData: ImageData? = null,

    @Expose @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,

    @Expose @SerializedName("subtitle2")
    val subtitle2Data: TextData? = null,

    @Expose @SerializedName("subtitle3")
    val subtitle3Data: TextData? = null,

    @Expose @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,

    @Expose @SerializedName("tag")
    val tagData: TagData? = null,

    @Expose @SerializedName("right_image")
    val rightImageData: ImageData? = null,

    @Expose @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,

    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : InteractiveBaseSnippetData(), UniversalRvData, HasRightIcon, BgColorHolder, DecorationMarker, BgColorAware, SpanLayoutHolder, HasLayoutConfig, TitleDataProvider, SubtitleDataProvider
