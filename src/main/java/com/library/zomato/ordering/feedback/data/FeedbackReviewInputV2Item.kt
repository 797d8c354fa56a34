/*
 * Holds Gson-mapped data for a second review input variant, also a FeedbackPostItem subtype.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * Unlike FeedbackReviewInputItem, it carries a line cap from "max_lines" but has no title,
 * prefilled text or character minimum.
 */
data class FeedbackReviewInputV2Item (
        @SerializedName("max_lines")
        @Expose
        val maxLines: Int? = null,

        @SerializedName("placeholder")
        @Expose
        val placeholder: TextData? = null,

        @SerializedName("journey_config")
        @Expose
        val journeyConfig: JourneyConfig? = null
) : FeedbackPostItem()
