/*
 * Describes one text-button snippet as read by Gson from the JSON keys in the annotations;
 * TextButtonSnippetRenderer reads its fields to fill the row.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type2

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class TextButtonSnippetDataType2 (
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("button_subtitle")
    @Expose
    val priceData: TextData? = null,
    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null,
    @SerializedName("icon")
    @Expose
    val iconData: IconData? = null,
    @SerializedName("extra_data")
    @Expose
    val extraData: ExtraData? = null,
    @SerializedName("bg_color")
    @Expose
    var snippetBgColor: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    override var bgColor: ColorData? = null,
) : BaseSnippetData(), UniversalRvData, BgColorHolder, BgColorAware, TitleDataProvider, SubtitleDataProvider
