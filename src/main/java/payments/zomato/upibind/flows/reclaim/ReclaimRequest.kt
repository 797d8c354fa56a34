/*
 * Gson request body for the reclaim call, with a required device ID and an optional flow type.
 */
package payments.zomato.upibind.flows.reclaim

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ReclaimRequest(
    @SerializedName("device_id") @Expose val deviceId: String,
    @SerializedName("flow_type") @Expose val flowType: String?
) : Serializable
