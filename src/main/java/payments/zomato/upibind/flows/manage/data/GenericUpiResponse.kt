/*
 * Gathers what a generic UPI call can return, parsed by Gson from snake_case keys: status and
 * message text, mobile number and device id, follow-up actions, a deeplink, an error screen and
 * postback params, all nullable.
 */
package payments.zomato.upibind.flows.manage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.DeeplinkActionData
import payments.zomato.upibind.generic.commondata.ErrorScreen

/**
 * It inherits from BaseTrackingData, and only mobileNumber and deviceId are var, so they can
 * change after parsing; the last four fields default to null when built from Kotlin.
 */
data class GenericUpiResponse(
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("message") val message: String?,
    @Expose @SerializedName("mobile_number") var mobileNumber: String?,
    @Expose @SerializedName("device_id") var deviceId: String?,
    @Expose @SerializedName("response_action") val responseActionResponse: ActionItemData?,
    @Expose @SerializedName("response_actions") val responseActionsList: List<ActionItemData>? = null,
    @Expose @SerializedName("post_action_deeplink") val postActionDeeplink: DeeplinkActionData? = null,
    @Expose @SerializedName("error_screen") val errorScreen: ErrorScreen? = null,
    @Expose @SerializedName("postback_params") val postbackParams: String? = null
) : BaseTrackingData()
