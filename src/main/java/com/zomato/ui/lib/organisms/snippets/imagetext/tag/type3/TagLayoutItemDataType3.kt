/*
 * Holds the data for one tag-layout snippet: a title, a subtitle, an image, a right button, a row
 * of tags and a background colour. Gson fills these fields from JSON through their serialized
 * names, and TagLayoutItemView reads them when it binds.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

data class TagLayoutItemDataType3(
    @SerializedName("title")
    @Expose
    override var titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,

    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,

    @SerializedName("items")
    @Expose
    val items: List<TagData>? = null,

    @SerializedName("bg_color")
    @Expose
    var bgColorData: ColorData? = null,

    override var spanLayoutConfig: SpanLayoutConfig? = null
) : BaseSnippetData(), UniversalRvData, DecorationMarker, BgColorHolder, HasRightIcon,
    SpanLayoutHolder, TitleDataProvider, SubtitleDataProvider
