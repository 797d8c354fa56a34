/*
 * Carries mobile_number, device_id and track_id under matching JSON keys, and only track_id is
 * var, so it alone can be reassigned after construction.
 */
package payments.zomato.upibind.flows.manage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TransactionDetailsRequestData(
    @Expose @SerializedName("mobile_number") val mobile_number: String?,
    @Expose @SerializedName("device_id") val device_id: String?,
    @Expose @SerializedName("track_id") var track_id: String?
) : Serializable
