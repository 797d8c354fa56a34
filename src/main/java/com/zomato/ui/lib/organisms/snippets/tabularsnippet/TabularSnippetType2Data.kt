package com.zomato.ui.lib.organisms.snippets.tabularsnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * One tile of a tabular snippet: a value (title) over its label (subtitle), inside a border.
 */
data class TabularSnippetType2Data(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitleData: TextData? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null
) : Serializable
