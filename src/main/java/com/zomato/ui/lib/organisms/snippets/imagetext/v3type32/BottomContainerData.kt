/*
 * Maps a snippet's lower section from JSON through Gson: the keys top_separator, title and
 * subtitle fill nullable fields. Each field defaults to null, so any key missing from the payload
 * leaves that field null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

/**
 * Title and subtitle override the provider interfaces, so code written against those types can
 * read them.
 */
data class BottomContainerData(
    @SerializedName("top_separator")
    @Expose
    val topSeparator: SnippetConfigSeparator? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null
) : Serializable, BgColorHolder, TitleDataProvider, SubtitleDataProvider
