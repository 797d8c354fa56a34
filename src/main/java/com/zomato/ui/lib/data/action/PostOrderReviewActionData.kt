/*
 * Holds postback params from JSON and a mutable rating that has no key annotation and starts as
 * null.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class PostOrderReviewActionData(
        @SerializedName("postback_params") @Expose val postbackParams: String? = null,
        var rating: Int? = null
) : ActionData
