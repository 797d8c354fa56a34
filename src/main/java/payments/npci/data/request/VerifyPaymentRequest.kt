/*
 * Holds a device id, track id, retry count and flow type, written by Gson under matching
 * snake_case keys.
 */
package payments.npci.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All four properties are nullable vars defaulting to null, so an empty instance can be filled in
 * field by field.
 */
data class VerifyPaymentRequest (
    @Expose @SerializedName("device_id") var device_id: String? = null,
    @Expose @SerializedName("track_id") var track_id: String? = null,
    @Expose @SerializedName("retry_count") var retry_count: Int? = null,
    @Expose @SerializedName("flow_type") var flow_type: String? = null
) : Serializable {}
