/*
 * Describes a device-binding request, where only the device ID and mobile number must be non-null.
 */
package payments.npci.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * postbackParams is nullable but has no default, so every call must pass it, even if only as null.
 * carrier stays a var and can be set after construction.
 */
data class DeviceBindingRequest(@Expose @SerializedName("device_id") val deviceId: String,
                                @Expose @SerializedName("mobile_number") val mobileNo: String,
                                @Expose @SerializedName("carrier") var carrier: String? = null,
                                @Expose @SerializedName("flow_type")  val flowType: String? = null,
                                @Expose @SerializedName("postback_params") val postbackParams: String?): Serializable
