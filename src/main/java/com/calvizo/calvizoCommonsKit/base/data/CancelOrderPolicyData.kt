/*
 * Holds a cancellation-policy snippet that Gson fills from JSON: an optional heading and a list of
 * icon-and-title rows. Through BaseSnippetData and UniversalRvData, the whole block can be placed
 * in a list as one item.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class CancelOrderPolicyData(
    @SerializedName("heading")
    @Expose
    val heading: TextData? = null,
    @SerializedName("items")
    @Expose
    val items: List<Item>? = null
) : BaseSnippetData(), UniversalRvData {

    /**
     * One policy row; its icon or title is null when the JSON leaves that key out.
     */
    data class Item(
        @SerializedName("icon")
        @Expose
        val icon: IconData? = null,
        @SerializedName("title")
        @Expose
        val title: TextData? = null
    )
}
