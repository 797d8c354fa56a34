/*
 * Holds a device token from onboarding, with its expiry as a string and an expiry buffer as an
 * integer, all nullable.
 */
package payments.npci.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * No property has a default, so Kotlin callers must pass all four.
 */
data class TokenResponseData(
    @Expose
    @SerializedName("device_id")
    val deviceId: String?,

    @Expose
    @SerializedName("token")
    val token: String?,

    @Expose
    @SerializedName("expiry_time")
    val expiryTime: String?,

    @Expose
    @SerializedName("expiry_buffer_time")
    val expiryBufferTime: Int?
) : BaseOnboardingResponseData()
