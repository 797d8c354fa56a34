/*
 * Describes one entry in the snippet's bottom container, with an optional icon, title and
 * subtitle, each read from its annotated JSON key.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type17

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * All three fields default to null, so a missing key leaves it unset. The title and subtitle
 * override the provider interfaces, and Serializable lets entries travel through Java
 * serialization.
 */
data class V3ImageTextSnippetDataType17BottomContainer(@SerializedName("icon") @Expose val iconData: IconData? = null,
                                                       @SerializedName("title") @Expose override val titleData: TextData? = null,
                                                       @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null):
    Serializable, BgColorHolder, TitleDataProvider, SubtitleDataProvider
