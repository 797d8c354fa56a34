package com.zomato.ui.lib.organisms.snippets.ticker.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Network model of the ticker snippet (type 2): the ticker's items, ordered by their
 * [TickerItemData.position], and the button under it. The curator turns it into
 * [ZTickerSnippetType2Data].
 */
data class TickerSnippetType2Data(
    @SerializedName("items") @Expose val tickerItems: MutableList<TickerItemData?>? = null,
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null
) : BaseSnippetData(), UniversalRvData {

    data class TickerItemData(
        @SerializedName("position") @Expose val position: Int? = null,
        @SerializedName("image") @Expose val image: ImageData? = null
    ) : Serializable
}
