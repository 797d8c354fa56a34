/*
 * Holds a device id, a boolean result and an optional flow type, written by Gson under snake_case
 * keys.
 */
package payments.npci.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * flowType has no default, so callers must pass it, even if null.
 */
data class RegisterResultRequest (
    @Expose @SerializedName("device_id") val deviceId: String,
    @Expose @SerializedName("result") val result: Boolean,
    @Expose @SerializedName("flow_type") val flowType: String?
) : Serializable
