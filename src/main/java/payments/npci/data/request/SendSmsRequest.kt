/*
 * Holds a device id, carrier, flow type and postback parameters, written by Gson as snake_case
 * JSON keys.
 */
package payments.npci.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, and carrier and postbackParams are vars, so they can be set after
 * construction.
 */
data class SendSmsRequest (
    @Expose @SerializedName("device_id") val deviceId: String?,
    @Expose @SerializedName("carrier") var carrier: String? = null,
    @Expose @SerializedName("flow_type") val flowType: String? = null,
    @Expose @SerializedName("postback_params") var postbackParams: String? = null
) : Serializable
