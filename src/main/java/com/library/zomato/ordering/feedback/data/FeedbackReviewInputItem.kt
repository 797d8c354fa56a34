/*
 * Holds Gson-mapped data for a review text input as a FeedbackPostItem subtype, with a title,
 * placeholder, prefilled text, journey config and a minimum character count.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Every field is nullable with a null default, so a missing "min_char_limit" leaves minCharLimit
 * null rather than 0.
 */
data class FeedbackReviewInputItem (
        @SerializedName("title")
        @Expose
        val title: TextData? = null,

        @SerializedName("placeholder")
        @Expose
        val placeholder: TextData? = null,

        @SerializedName("text")
        @Expose
        val text: String? = null,

        @SerializedName("journey_config")
        @Expose
        val journeyConfig: JourneyConfig? = null,

        @SerializedName("min_char_limit")
        @Expose
        val minCharLimit: Int? = null
) : FeedbackPostItem()
