/*
 * Holds the JSON-backed model for a type-7 image-text snippet: an image, a title, two subtitles, a
 * primary click action and a list of secondary actions, plus span and background settings. Its
 * interfaces let shared recycler, decoration and text-provider code read it generically, and
 * ImageTextSnippetType7View renders it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type7

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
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

data class ImageTextSnippetDataType7(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData? = null,

    override var spanLayoutConfig: SpanLayoutConfig? = null,

    override var bgColor: ColorData? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,

    ) : InteractiveBaseSnippetData(), UniversalRvData, HasRightIcon, BgColorHolder, DecorationMarker,
    BgColorAware, SpanLayoutHolder, TitleDataProvider, SubtitleDataProvider
