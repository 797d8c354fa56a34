/*
 * Holds the change-MPIN request as a Gson-mapped, Java-serializable value, each property written
 * under the JSON key in its SerializedName.
 */
package payments.npci.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.npci.data.response.CredsResult

/**
 * Only mpin and nmpin have defaults, and they come before the required bankId and account_number,
 * so a caller omitting them must name those later arguments.
 */
data class ChangeMPINRequest ( @Expose @SerializedName("device_id") val deviceId: String?,
                               @Expose @SerializedName("mobile_number") val mobileNo: String?,
                               @Expose @SerializedName("flow_type") val flowType: String,
                               @Expose @SerializedName("flow_id") val flowId: String,
                               @Expose @SerializedName("MPIN") val mpin: CredsResult? = null,
                               @Expose @SerializedName("NMPIN") val nmpin: CredsResult? = null,
                               @Expose @SerializedName("bank_id") val bankId: Int?,
                               @Expose @SerializedName("account_number") val account_number: String?): Serializable
