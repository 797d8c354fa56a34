/*
 * Holds the title and subtitle text for the right-hand container of the type-60 image-text
 * snippet, filled by Gson from the "title" and "subtitle" JSON keys.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type60

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * Both fields are nullable and default to null, so an absent key leaves it unset. The class is
 * java.io.Serializable, so its TextData values must be serializable too.
 */
data class SnippetType3RightContainerData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
) : BgColorHolder, Serializable, TitleDataProvider, SubtitleDataProvider
