/*
 * One post action for Gson; params is Any?, so serialization follows its runtime type, e.g. a
 * FeedPostActionParams subclass.
 */
package com.library.zomato.ordering.feed.data.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeedPostAction(
    @SerializedName("type") @Expose val type: String? = null,
  @SerializedName("params") @Expose val params: Any? = null,
  @SerializedName("id") @Expose val id: Int = 0,
  @SerializedName("status") @Expose val status: String? = null
)
