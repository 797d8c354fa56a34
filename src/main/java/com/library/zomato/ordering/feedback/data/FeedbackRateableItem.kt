/*
 * Abstract base for ratable feedback items, carrying up to three rating forms read from separate
 * keys: voting, multi-star rating and a list of rate items.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.crystal.data.FeedbackRateItem
import com.zomato.ui.lib.snippets.StarRatingData

abstract class FeedbackRateableItem : FeedbackPostItem() {

    @SerializedName("feedback_voting") @Expose val voteRatingData: VoteRatingData? = null
    @SerializedName("multi_rating") @Expose val starRatingData: StarRatingData? = null
    @SerializedName("rate_items") @Expose val rateItems: List<FeedbackRateItem>? = null
}
