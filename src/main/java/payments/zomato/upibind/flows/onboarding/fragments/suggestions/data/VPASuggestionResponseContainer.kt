/*
 * Holds the parsed reply to the availability check: a status, a message, device and mobile
 * details, an availability flag and an optional follow-up action. It extends BaseTrackingData, so
 * the whole reply can be passed to the tracking provider.
 */
package payments.zomato.upibind.flows.onboarding.fragments.suggestions.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * isAvailable is the only camelCase key and defaults to false; SuggestionsViewModelImpl treats
 * false and null alike, posting message as an error.
 */
data class VPASuggestionResponseContainer(@Expose @SerializedName("status") val status: String? = null,
                                          @Expose @SerializedName("mobile_number") val mobileNumber: String? = null,
                                          @Expose @SerializedName("device_id") val deviceId: String? = null,
                                          @Expose @SerializedName("message") val message: String? = null,
                                          @Expose @SerializedName("isAvailable") val isAvailable: Boolean? = false,
                                          @Expose @SerializedName("response_action") val responseAction: ActionItemData? = null) : BaseTrackingData()
