/*
 * Holds a subscription status check action read by Gson, with postback parameters, a post body, a
 * verify_in value and a maximum retry count. Every field is optional and defaults to null.
 */
package com.library.zomato.ordering.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class CheckSubscriptionStatusActionData(

    @Expose
    @SerializedName("postback_params")
    val postbackParams: String? = null,

    @Expose
    @SerializedName("post_body")
    var postBody: String? = null,

    @Expose
    @SerializedName("verify_in")
    val triggerVerifyIn: Float? = null,

    @Expose
    @SerializedName("max_retry_count")
    val maxRetryCount: Int? = null

) : ActionData
