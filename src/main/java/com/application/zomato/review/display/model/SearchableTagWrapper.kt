/*
 * Gson wrapper for one items entry; its data key holds a SearchableTag.
 */
package com.application.zomato.review.display.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SearchableTagWrapper(
    @SerializedName("data")
    @Expose
    val data: SearchableTag?)
