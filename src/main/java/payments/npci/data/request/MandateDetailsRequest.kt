/*
 * Holds the JSON body Gson writes under the keys device_id, umn, flow_id, mpin and flow_type.
 */
package payments.npci.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.npci.data.response.CredsResult
import java.io.Serializable

/**
 * Only deviceId must be non-null. mpinObject is a var, so it can be set after construction, and
 * its type must be Serializable for Java serialization.
 */
data class MandateDetailsRequest (
    @Expose @SerializedName("device_id") val deviceId: String,
    @Expose @SerializedName("umn") val umn: String?,
    @Expose @SerializedName("flow_id") val flowId: String? = null,
    @Expose @SerializedName("mpin") var mpinObject: CredsResult? = null,
    @Expose @SerializedName("flow_type") val flowType: String? = null
) : Serializable
