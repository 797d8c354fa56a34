/*
 * Gson-mapped recommendation entry with a count, optional text and an image list;
 * RecommendationStatus.thumbsUp reads and writes its count.
 */
package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RecommendationType(
        @Expose @SerializedName("count") var count: Int,
        @Expose @SerializedName("string") var string: String?,
        @Expose @SerializedName("images") var images: ArrayList<String>): Serializable
