/*
 * Carries the mobile number, device ID, VPA and flow type as one serializable body, each mapped to
 * a snake_case JSON key.
 */
package payments.zomato.upibind.flows.manage.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * payeeVpa and flowType are var, so a caller can set them after construction; they still serialize
 * under the keys vpa and flow_type.
 */
data class DeregisterUpiRequest(
    @SerializedName("mobile_number") @Expose val mobile_number : String?,
    @SerializedName("device_id") @Expose val device_id : String?,
    @SerializedName("vpa") @Expose var payeeVpa : String?,
    @SerializedName("flow_type") @Expose var flowType : String?
) : Serializable
