/*
 * Holds the content shown once a scratch card is revealed, filled by Gson from JSON. Every field
 * is nullable and defaults to null, so a missing key leaves that part empty.
 */
package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The JSON key subtitle1, not subtitle, feeds subtitleData. The title, subtitle and image fields
 * override members of the implemented interfaces, while bgImage is a plain extra field.
 */
data class RevealedStateDataContainer(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData? = null
) : Serializable, HasRightIcon, BgColorHolder, TitleDataProvider, SubtitleDataProvider
