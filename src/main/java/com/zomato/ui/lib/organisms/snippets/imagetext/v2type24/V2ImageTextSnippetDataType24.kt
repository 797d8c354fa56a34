/*
 * Gson-mapped raw payload for a type-24 snippet holding a title, a subtitle and an image.
 * ZV2ImageTextSnippetDataType24 turns it into view-ready data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type24

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * The JSON keys differ from the property names: the image comes from right_image and the subtitle
 * from subtitle1. Every field defaults to null, so Kotlin gives the class a no-arg constructor and
 * any key missing from the JSON stays null.
 */
data class V2ImageTextSnippetDataType24(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("right_image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null
) : BaseSnippetData(), BgColorHolder, HasRightIcon, UniversalRvData, DecorationMarker, TitleDataProvider, SubtitleDataProvider
