/*
 * Gson model of a home response: a nullable list of snippets under "results", an Int "has_more"
 * value and a "postback_params" string, each read from the key named in its annotation.
 */
package com.library.zomato.ordering.home.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData

class HomeResponse(
    @field:Expose @field:SerializedName("results")
    val snippetDataList: List<SnippetResponseData>?,
    @field:Expose @field:SerializedName("has_more")
    val hasMore: Int = 0,
    @field:Expose @field:SerializedName("postback_params")
    val postBackParams: String?
) {
}
