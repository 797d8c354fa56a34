package com.zomato.ui.lib.organisms.snippets.ticker.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ZTickerSnippetType2Data(
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,
    val tickerItems: List<TickerSnippetType2Data.TickerItemData?>? = null,
    /** Space between two ticker items, in pixels. */
    val itemSpacing: Int = 0,
    /** Height of a ticker item, in pixels. */
    val itemHeight: Int = 0
) : BaseSnippetData(), UniversalRvData {

    /** Built by the curator from the network model; tracking data is taken over. */
    constructor(networkData: TickerSnippetType2Data, itemSpacing: Int, itemHeight: Int) : this(
        bottomButton = networkData.bottomButton,
        tickerItems = networkData.tickerItems,
        itemSpacing = itemSpacing,
        itemHeight = itemHeight
    ) {
        extractAndSaveBaseTrackingData(networkData)
    }
}
