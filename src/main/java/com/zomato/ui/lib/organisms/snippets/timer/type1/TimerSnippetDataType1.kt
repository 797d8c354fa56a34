/*
 * Holds the parsed contents of a countdown snippet. Gson fills the title, subtitle, background
 * colour and duration from the JSON keys named in SerializedName. cardUIData has no annotations,
 * so it is set in code. TimerSnippetView reads these fields to style the card and to run its
 * countdown.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type1

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.data.interfaces.CardUIData
import com.zomato.ui.lib.data.interfaces.CardUIHolder

/**
 * The view treats a null duration as 0. Each countdown tick rewrites the subtitle's text in place,
 * so a bound item's subtitle does not keep its original text.
 */
data class TimerSnippetDataType1(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("duration")
    val timeInMillis: Long? = 0,
    override var cardUIData: CardUIData? = null
) : BaseSnippetData(), UniversalRvData, BgColorHolder, BgColorAware, DecorationMarker, CardUIHolder, TitleDataProvider, SubtitleDataProvider
