/*
 * Holds the reply to a phone-number step of onboarding, read from JSON by Gson, with each property
 * tied to the key in its SerializedName annotation.
 */
package payments.npci.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * pollInterval and retry_count are non-null with no default, unlike the other properties.
 */
data class GetPhoneNumberResponse(
        @Expose
        @SerializedName("message")
        var message: String? = null,

        @Expose
        @SerializedName("phone_number")
        val phone_number: String? = null,

        @Expose
        @SerializedName("poll_interval")
        val pollInterval: Int,

        @Expose
        @SerializedName("retry_count")
        var retry_count: Int,

        @Expose
        @SerializedName("reason_code")
        var reasonCode: Int?,

        @Expose
        @SerializedName("postback_params")
        val postbackParams: String?
) : BaseOnboardingResponseData()
