/*
 * Maps a feedback prompt from JSON: a text plus optional positive and negative FeedbackButton
 * values, which serialize along with it.
 */
package com.zomato.zdatakit.userModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FeedbackModel(
    @Expose @SerializedName("feedback_text") val feedbackText: String?,
    @Expose @SerializedName("positive_button") val positiveButton: FeedbackButton?,
    @Expose @SerializedName("negative_button") val negativeButton: FeedbackButton?
) : Serializable
