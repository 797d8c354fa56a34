/*
 * Holds a server reply parsed by Gson: status and message, mobile number and device id, a
 * follow-up action and an error screen, usable wherever ActionData is accepted.
 */
package payments.zomato.upibind.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import payments.zomato.upibind.generic.commondata.ErrorScreen

/**
 * mobileNumber and deviceId are mutable, so they can be set after parsing; the generated equals,
 * hashCode and copy ignore any state inherited from BaseTrackingData.
 */
data class APICallOnTapResponse(
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("message") val message: String?,
    @Expose @SerializedName("mobile_number") var mobileNumber: String? = null,
    @Expose @SerializedName("device_id") var deviceId: String? = null,
    @Expose @SerializedName("response_action") val responseActionResponse: ActionItemData? = null,
    @Expose @SerializedName("error_screen") val errorScreen: ErrorScreen? = null
): BaseTrackingData(), ActionData
