/*
 * Describes one multiline text item as parsed by Gson: a left image or icon, three text lines, a
 * list of vertical subtitles, an optional config and a nested dish count view.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Selectable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import java.io.Serializable

/**
 * Only snippetConfig and dishItemView have Kotlin defaults, so Kotlin callers must pass the other
 * six fields; titleData, subtitleData and subtitle2Data override properties inherited through
 * Selectable.
 */
data class MultilineTextItemData(
    @SerializedName("left_image")
    @Expose
    val leftImageData: ImageData?,
    @SerializedName("left_icon")
    @Expose
    val leftIconData: IconData?,
    @SerializedName("title")
    @Expose
    override val titleData: TextData?,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData?,
    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData?,
    @SerializedName("vertical_subtitles")
    @Expose
    val verticalSubtitles: List<TextData>?,
    @SerializedName("config")
    @Expose
    val snippetConfig: SnippetConfig? = null,
    @SerializedName("dish_count_view")
    @Expose
    val dishItemView: DishItemViewData? = null
) : Selectable, Serializable
