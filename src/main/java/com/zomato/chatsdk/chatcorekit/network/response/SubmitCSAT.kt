/*
 * Bundles a conversation id, feedback and rating ids and a questionnaire list for a CSAT
 * submission.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The property feedbackId is filled from the JSON key id, and ratingId is an Int while
 * feedbackRatingId is a String.
 */
data class SubmitCSAT(

    @SerializedName("conversationId")
    @Expose
    val conversationId: String?,

    @SerializedName("id")
    @Expose
    val feedbackId: String?,

    @SerializedName("ratingId")
    @Expose
    val ratingId: Int?,

    @SerializedName("feedbackRatingId")
    @Expose
    val feedbackRatingId: String?,

    @SerializedName("questionnaire")
    @Expose
    val questionnaire: List<Questionnaire>?

) : Serializable
