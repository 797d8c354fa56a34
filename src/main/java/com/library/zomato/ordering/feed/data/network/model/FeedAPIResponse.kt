/*
 * Gson model of the body the feed endpoints return: a page of snippet results with paging, status
 * and message fields.
 */
package com.library.zomato.ordering.feed.data.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData

data class FeedAPIResponse (
        @SerializedName("has_more") @Expose val hasMore: Boolean? = null,
    @SerializedName("enable_comments") @Expose val enableComments: Boolean = false,
  @SerializedName("start") @Expose val start: Int? = null,
  @SerializedName("results") @Expose val results: List<SnippetResponseData>? = null,
  @SerializedName("api_time_ms") @Expose val apiTimeMs: Int? = null,
  @SerializedName("status") @Expose val status: String? = null,
  @SerializedName("message") @Expose val message: String? = null,
)
