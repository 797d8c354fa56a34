/*
 * Gson model for one top-search row in the location search reply. It implements
 * LocationSearchRvData, so it can sit directly among the search list items, and its type constant
 * tells it apart.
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
 * The fields are mutable, nullable and null when their JSON key is absent.
 */
data class TopSearchSnippet(@Expose @SerializedName("title") var title: TextData? = null,
                          @Expose @SerializedName("subtitle") var subtitle: TextData? = null,
                          @Expose @SerializedName("icon") var icon: IconData? = null,
                          @Expose @SerializedName("click_action") var clickAction: ActionItemData? = null) : Serializable, LocationSearchRvData {
    /**
     * Marks this item as TOP_SNIPPET, which separates it from the V2 snippet.
     */
    override fun getType(): Int {
        return LocationSearchRvData.TOP_SNIPPET
    }
}
