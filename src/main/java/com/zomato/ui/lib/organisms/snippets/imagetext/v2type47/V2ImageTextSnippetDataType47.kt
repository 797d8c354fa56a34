/*
 * Holds the parsed JSON for a snippet made of a header container, a list of
 * V2ImageTextSnippetDataType2 items and a bottom button, all nullable so any block can be absent.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type47

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2

data class V2ImageTextSnippetDataType47(
    @Expose
    @SerializedName("top_container")
    val topContainer: V2ImageTextTopContainer? = null,
    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null,
    @Expose
    @SerializedName("items")
    val items: List<V2ImageTextSnippetDataType2>? = null,
    var disableImpressionTracking: Boolean = false
) : BaseSnippetData(), UniversalRvData, DecorationMarker {
    /**
     * Returns the current value of the mutable field, so setting it after parsing changes what the
     * next call reports.
     */
    override fun disableImpressionTracking() = disableImpressionTracking
}
