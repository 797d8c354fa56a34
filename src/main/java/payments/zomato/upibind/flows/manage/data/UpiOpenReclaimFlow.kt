/*
 * Describes a reclaim request as JSON-mapped url, postback, body and query strings plus a nested
 * success action, and is typed as ActionData so it fits wherever that interface is expected.
 */
package payments.zomato.upibind.flows.manage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData

data class UpiOpenReclaimFlow(
        @Expose @SerializedName("url") val url: String?,
        @Expose @SerializedName("postback_params") val postbackParams: String?,
        @Expose @SerializedName("post_body") val post_body: String?,
        @Expose @SerializedName("get_params") val get_params: String?,
        @Expose @SerializedName("success_action") val success_action: ActionItemData?
) : ActionData
