package com.library.zomato.ordering.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * Asks the subscription page to reload (with these postback params / body) or, with
 * shouldDismiss, to close.
 */
data class RefreshSubscriptionPage(
    @Expose @SerializedName("should_dismiss") val shouldDismiss: Boolean? = null,
    @Expose @SerializedName("postback_params") val postbackParams: String? = null,
    @Expose @SerializedName("post_body") val postBody: String? = null,
    @Expose @SerializedName("should_add_deeplink_params") val shouldAddDeeplinkParams: Boolean? = null,
    @Expose @SerializedName("show_loader") val shouldShowLoader: Boolean? = null
) : ActionData
