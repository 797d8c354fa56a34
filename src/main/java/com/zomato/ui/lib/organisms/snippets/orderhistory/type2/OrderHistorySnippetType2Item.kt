/*
 * One entry of the items list, made of an image, a title and a subtitle bound from the keys image,
 * title and subtitle.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * titleData and subtitleData meet the provider contracts, while imageData is reachable only
 * through this class.
 */
data class OrderHistorySnippetType2Item (
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null
) : Serializable, BgColorHolder, TitleDataProvider, SubtitleDataProvider
