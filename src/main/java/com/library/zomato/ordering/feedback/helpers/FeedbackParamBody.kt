/*
 * Gson request body for one feedback answer, with an optional value payload under "data" and
 * optional nested "items"; postId comes from the FeedbackPostItem base.
 */
package com.library.zomato.ordering.feedback.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.feedback.data.FeedbackPostItem

data class FeedbackParamBody(
    @Expose @SerializedName("data") var data: FeedbackParamData? = null,
    @Expose @SerializedName("items") var items : List<Any>? = null,
) : FeedbackPostItem()
