/*
 * Holds the mobile number and device ID as a serializable request body, and @Expose keeps both
 * fields even when Gson writes only exposed fields.
 */
package payments.zomato.upibind.flows.manage.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ActiveMandatesRequest(
    @Expose
    @SerializedName("mobile_number")
    val mobileNumber: String?,
    @Expose
    @SerializedName("device_id")
    val deviceId: String?,
) : Serializable
