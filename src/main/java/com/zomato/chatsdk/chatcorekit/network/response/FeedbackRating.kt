/*
 * Gson-mapped rating option, holding ids, a rating value and label, two image URLs and its
 * follow-up questions.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Property names differ from JSON keys: id reads ratingId, and the image URL keys fill
 * unSelectedData and selectedData.
 */
data class FeedbackRating(
    @SerializedName("ratingId")
    @Expose
    val id: Int?,

    @SerializedName("feedbackRatingId")
    @Expose
    val feedbackRatingId: String?,

    @SerializedName("rating")
    @Expose
    val rating: Int?,

    @SerializedName("ratingName")
    @Expose
    val ratingName: String?,

    @SerializedName("unselectedImageUrl")
    @Expose
    val unSelectedData: String?,

    @SerializedName("selectedImageUrl")
    @Expose
    val selectedData: String?,

    @SerializedName("questions")
    @Expose
    val questions: List<QuestionsAndTags>?
) : Serializable
