/*
 * Gson payload that pairs an answer value with the item's postback params, serialized as "value"
 * and "postback_params".
 */
package com.library.zomato.ordering.feedback.helpers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeedbackParamData(
    @Expose @SerializedName("value") var value: Any? = null,
    @Expose @SerializedName("postback_params") var postbackParams: Any? = null,
)
