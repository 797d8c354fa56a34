package com.zomato.ui.lib.organisms.snippets.tabularsnippet

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The view model of the tabular snippet type 1, built from the network data.
 */
data class ZTabularSnippetType1Data(
    val items: List<TabularSnippetType2Data>? = null
) : BaseSnippetData(), UniversalRvData {
    companion object {
        /** Copies the network model; tracking data is taken over after construction. */
        fun fromNetworkData(data: TabularSnippetType1Data): ZTabularSnippetType1Data =
            ZTabularSnippetType1Data(items = data.items).also { it.extractAndSaveBaseTrackingData(data) }
    }
}
