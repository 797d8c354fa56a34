/*
 * One row of the snippet: an optional prefix icon, a title and subtitle on the left, and on the
 * right a text, a two-state container or a button. Every part is nullable, so a row may carry any
 * mix of them.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The override keyword ties titleData and subtitleData to TitleDataProvider and
 * SubtitleDataProvider. BgColorHolder adds no field here, so its members must come from the
 * interface itself.
 */
data class MultilineTextSnippetType4ItemData(
    @Expose @SerializedName("prefix_icon") val prefixIcon: IconData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("right_title") val rightTitleData: TextData? = null,
    @Expose @SerializedName("right_container_data") val rightContainerData: RightContainerData? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null
) : BgColorHolder,
    Serializable, TitleDataProvider, SubtitleDataProvider
