/*
 * Gson-mapped reply to a feedback submission, carrying status and message text, a review id, a
 * feedback id, a list of feedback id entries, and an optional action for success.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.feedback.helpers.FeedbackParamBody
import com.zomato.ui.atomiclib.data.action.ActionItemData

import java.io.Serializable

/**
 * The JSON key feedback_id maps to globalFeedbackId, separate from the list under feedback_ids.
 */
data class SubmitFeedbackResponse(
        @SerializedName("status") @Expose val status: String? = null,
        @SerializedName("message") @Expose val message: String? = null,
        @SerializedName("review_id") @Expose val reviewId: Int? = null,
        @SerializedName("feedback_id") @Expose val globalFeedbackId: Int? = null,
        @SerializedName("feedback_ids") @Expose val feedbackIds: List<FeedbackParamBody>? = null,
        @SerializedName("success_action") @Expose val successAction: ActionItemData? = null
) : Serializable
