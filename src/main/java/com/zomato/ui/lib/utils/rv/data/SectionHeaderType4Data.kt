/*
 * Holds the JSON-backed content of a type-4 section header: a title, one subtitle, an image, a
 * click action and a right button. It also serves as a list row through UniversalRvData.
 */
package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * The title, subtitle and image fill properties required by the provider interfaces. Unlike
 * SectionHeaderData, the subtitle is read only from "subtitle1", so a "subtitle" key is ignored.
 */
data class SectionHeaderType4Data(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,

    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("right_button")
    val rightButton: ButtonData? = null
) : BaseSnippetData(), UniversalRvData, DecorationMarker, BgColorHolder, HasRightIcon, TitleDataProvider, SubtitleDataProvider
