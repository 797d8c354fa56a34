package com.zomato.ui.lib.organisms.snippets.tabularsnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The network model of the tabular snippet type 1: a row of tiles.
 */
data class TabularSnippetType1Data(
    @SerializedName("items")
    @Expose
    val items: List<TabularSnippetType2Data>? = null
) : BaseSnippetData(), UniversalRvData
