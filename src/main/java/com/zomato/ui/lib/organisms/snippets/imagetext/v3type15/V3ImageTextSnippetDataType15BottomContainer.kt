/*
 * Holds the bottom panel of the snippet: a title, a subtitle, a list of rating items and the
 * separator drawn above them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type15

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

/**
 * The JSON key "top_separator" fills bottomTopSeparator. Java serialization of an instance fails
 * at runtime if any non-null nested value is not itself Serializable.
 */
data class V3ImageTextSnippetDataType15BottomContainer(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("rating_snippets") val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @Expose @SerializedName("top_separator") val bottomTopSeparator: SnippetConfigSeparator? = null,
) : Serializable, BgColorHolder, TitleDataProvider, SubtitleDataProvider
