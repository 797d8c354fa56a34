/*
 * Carries the device ID, a sub type and a challenge string, with an optional flow type, as a
 * Gson-mapped request.
 */
package payments.npci.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only flowType can be left out, because it alone has a default.
 */
data class DeviceIdRequest(@Expose @SerializedName("device_id") val deviceId: String,
                           @Expose @SerializedName("sub_type") val subType: String,
                           @Expose @SerializedName("challenge") val challenge: String,
                           @Expose @SerializedName("flow_type") val flowType: String? = null): Serializable
