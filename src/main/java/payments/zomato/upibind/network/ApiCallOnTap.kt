/*
 * Describes a network request bound to an action: a target URL, string payloads for postback, POST
 * body and GET query, the action to run on success and an optional loader popup.
 */
package payments.zomato.upibind.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Only post_body is mutable; every field except loaderPopupData has no default, so Kotlin callers
 * must pass each one.
 */
data class ApiCallOnTap(
        @Expose @SerializedName("url") val url: String?,
        @Expose @SerializedName("postback_params") val postbackParams: String?,
        @Expose @SerializedName("post_body") var post_body: String?,
        @Expose @SerializedName("get_params") val get_params: String?,
        @Expose @SerializedName("success_action") val success_action: ActionItemData?,
        @Expose @SerializedName("loader_popup_data") val loaderPopupData: AlertData? = null
    ): ActionData
