/*
 * Holds a device id, mobile number, scanned data and flow type for a VPA validation request, each
 * a nullable var under the same-named JSON key.
 */
package payments.zomato.upibind.flows.manage.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ValidateVPARequest(
        @SerializedName("device_id")
        @Expose
        var device_id: String?,
        @SerializedName("mobile_number")
        @Expose
        var mobile_number: String?,
        @SerializedName("scanned_data")
        @Expose
        var scanned_data: String?,
        @SerializedName("flow_type")
        @Expose
        var flow_type: String?
) : Serializable
