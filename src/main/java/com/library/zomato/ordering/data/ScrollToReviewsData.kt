/*
 * Wraps a reassignable, nullable list of post keys parsed from "post_keys".
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ScrollToReviewsData(
    @Expose
    @SerializedName("post_keys")
    var postKeys: List<String>? = null
) : Serializable
