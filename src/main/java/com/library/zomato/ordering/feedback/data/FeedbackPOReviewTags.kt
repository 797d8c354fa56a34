/*
 * Groups review tags under an optional header title; both keys may be absent, leaving null rather
 * than empty values.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

data class FeedbackPOReviewTags(
    @SerializedName("header_title") @Expose val title: TextData? = null,
    @SerializedName("items") @Expose val items: List<FeedbackPOReviewTagItem>? = null
) : FeedbackPostItem()
