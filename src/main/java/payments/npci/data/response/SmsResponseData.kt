/*
 * Holds an onboarding SMS request with its target number, message text, postback parameters and an
 * optional SIM slot.
 */
package payments.npci.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only simSlotId has a default, so callers may leave it out.
 */
data class SmsResponseData(
    @Expose
    @SerializedName("send_to_mobile_number")
    val mobileNo: String?,

    @Expose
    @SerializedName("sms_content")
    val smsContent: String?,

    @Expose
    @SerializedName("postback_params")
    val postbackParams: String?,

    @Expose
    @SerializedName("sim_slot_id")
    val simSlotId: Int? = null,

) : BaseOnboardingResponseData()
