/*
 * Models a payment-verification reply for Gson: each JSON key maps to a nullable property, so a
 * key missing from the payload stays null.
 */
package payments.npci.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.DeeplinkActionData

/**
 * When Gson is built to honour Expose, only these annotated fields are read or written; message
 * and failureType are var, so they can be changed after parsing.
 */
data class VerifyPaymentResponse(
    @SerializedName("message") @Expose var message: String? = null,
    @SerializedName("track_id") @Expose val track_id: String? = null,
    @SerializedName("failure_type") @Expose var failureType: String? = null,
    @SerializedName("response_action") @Expose val responseAction: ActionItemData? = null,
    @SerializedName("intent_action") @Expose val intentAction: ActionItemData? = null,
    @SerializedName("response_data") @Expose val responseData: String? = null,
    @SerializedName("post_action_deeplink") @Expose val postActionDeeplink: DeeplinkActionData? = null,
    @SerializedName("should_play_sound") @Expose val shouldPlaySound: Boolean? = null
) : BaseOnboardingResponseData()
