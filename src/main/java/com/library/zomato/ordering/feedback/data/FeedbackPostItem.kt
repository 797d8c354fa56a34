/*
 * Abstract base for postable feedback items, adding a post id and postback params on top of
 * BaseTrackingData.
 */
package com.library.zomato.ordering.feedback.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

abstract class FeedbackPostItem : BaseTrackingData() {

    @SerializedName("post_id") @Expose var postId: String? = null
    /**
     * Held as an unparsed string.
     */
    @SerializedName("postback_params") @Expose var postbackParams: String? = null
}
