/*
 * Models the response to posting a rating: status and message strings, a rating id, the review
 * section items to show, an action tied to page load, and extra metadata. Every field is nullable
 * and defaults to null, and the whole object is Serializable.
 */
package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class PostRatingResponseData(
    @SerializedName("status")
    @Expose
    val status: String? = null,
    @SerializedName("message")
    @Expose
    val message: String? = null,
    @SerializedName("rating_id")
    @Expose
    val ratingId: Int? = null,
    @SerializedName("items")
    @Expose
    val items: List<ReviewSectionItem>? = null,
    @SerializedName("pageload_action")
    @Expose
    val pageloadAction: ActionItemData? = null,
    @SerializedName("meta_data")
    @Expose
    val metadata: PostRatingResponseDataMetaData? = null
) : Serializable
