/*
 * Holds one feed post as Gson reads it: string IDs, tracking data, a comment total and nested
 * snippet items, and it can be passed anywhere a BaseSnippetData is accepted.
 */
package com.library.zomato.ordering.feed.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor; missing JSON keys
 * leave fields null and commentCount at 0.
 */
data class FeedPostData(
    @Expose @SerializedName("post_id") val postId: String? = null,
    @Expose @SerializedName("review_id") val reviewId: String? = null,
    @Expose @SerializedName("res_id") val resId: String? = null,
    @Expose @SerializedName("experience_id") val experienceId: String? = null,
    @Expose @SerializedName("track_data") val trackData: String? = null,
    @Expose @SerializedName("total_comments_count") val commentCount: Int = 0 ,
    @Expose @SerializedName("items") val items: List<SnippetResponseData>? = null,
) : BaseSnippetData()
