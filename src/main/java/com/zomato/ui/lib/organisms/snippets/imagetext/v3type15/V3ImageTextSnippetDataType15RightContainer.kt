/*
 * Holds the right-hand panel of the snippet: a title, a subtitle and the panel's background
 * colour.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type15

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * bgColor is a var that overrides an interface property, so it can be replaced after parsing. Like
 * the other properties, it is null when the JSON key is absent.
 */
data class V3ImageTextSnippetDataType15RightContainer(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null) :
    Serializable, BgColorHolder, BgColorAware, TitleDataProvider, SubtitleDataProvider
