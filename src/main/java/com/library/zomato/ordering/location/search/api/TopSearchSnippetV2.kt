/*
 * Gson model for the top_search_snippets_v2 rows. It uses the same JSON keys as TopSearchSnippet,
 * but its fields are read-only and it reports its own type constant.
 */
package com.library.zomato.ordering.location.search.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.location.search.recyclerview.data.LocationSearchRvData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every field is nullable and defaults to null when its key is missing.
 */
data class TopSearchSnippetV2(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
        @Expose @SerializedName("icon") val icon: IconData? = null,
        @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : Serializable, LocationSearchRvData {
    /**
     * TOP_SNIPPET_V2 keeps these rows apart from TopSearchSnippet rows.
     */
    override fun getType(): Int {
        return LocationSearchRvData.TOP_SNIPPET_V2
    }
}
