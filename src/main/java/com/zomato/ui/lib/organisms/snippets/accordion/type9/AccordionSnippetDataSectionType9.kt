/*
 * Carries one type 9 accordion section with a title, a subtitle and a background gradient, all
 * optional and Gson-mapped, and serializable so it can sit inside the serializable middle-section
 * model.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type9

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * Title and subtitle override TitleDataProvider and SubtitleDataProvider, so shared code can read
 * them through those interfaces without knowing this type.
 */
data class AccordionSnippetDataSectionType9(
        @Expose
        @SerializedName("title")
        override val titleData: TextData? = null,
        @Expose
        @SerializedName("subtitle")
        override val subtitleData: TextData? = null,
        @Expose
        @SerializedName("bg_gradient")
        val bgGradient: GradientColorData? = null
) : BgColorHolder, Serializable, TitleDataProvider, SubtitleDataProvider
