/*
 * Reply to a post action: a status string and the list of actions under actions.
 */
package com.library.zomato.ordering.feed.data.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeedPostActionResponse(
    @SerializedName("status") @Expose val status: String? = null,
  @SerializedName("actions") @Expose val actions: List<FeedPostAction>? = null
)
