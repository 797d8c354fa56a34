/*
 * Holds the lower block of an order-history type-2 card: Gson fills each property from its
 * SerializedName key, and a missing key leaves that property null. Only the title and first
 * subtitle are exposed through TitleDataProvider and SubtitleDataProvider, for code that reads
 * those interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator

import java.io.Serializable

/**
 * The JSON key subtitle1 feeds subtitleData. The keys subtitle2 to subtitle4 stay separate
 * properties that the provider interfaces never return. Every parameter defaults to null, so
 * Kotlin also emits a no-argument constructor.
 */
data class OrderHistorySnippetType2BottomContainer(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData? = null,
    @Expose @SerializedName("buttons") val buttons: List<ButtonData>? = null,
    @Expose @SerializedName("rating_container") val ratingContainer: OrderHistoryType2RatingContainer? = null,
    @Expose @SerializedName("separator") val separator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("gradient") val gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("subtitle4") val subTitle4Data: TextData? = null,
    @Expose @SerializedName("subtitle4_icon") val subtitle4IconData: IconData? = null
) : Serializable, BgColorHolder, TitleDataProvider, SubtitleDataProvider
