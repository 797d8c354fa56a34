/*
 * Holds a status and a message read from JSON, plus a mobile number and a device id, which are var
 * so they can be changed after parsing.
 */
package payments.zomato.upibind.flows.manage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SetPrimaryAccountResponse(
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("message") val message: String?,
    @Expose @SerializedName("mobile_number") var mobileNumber: String?,
    @Expose @SerializedName("device_id") var deviceId: String?

) : Serializable
