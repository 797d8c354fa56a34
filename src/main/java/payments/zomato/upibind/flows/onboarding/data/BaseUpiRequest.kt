/*
 * Open, Serializable request base whose four mutable fields stay null until set. Request
 * subclasses share these fields and add their own.
 */
package payments.zomato.upibind.flows.onboarding.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class BaseUpiRequest : Serializable {
    @SerializedName("mobile_number")
    @Expose
    var mobileNumber: String? = null

    @SerializedName("device_id")
    @Expose
    var deviceId: String? = null

    @SerializedName("flow_id")
    @Expose
    var flowId: String? = null

    @SerializedName("flow_type")
    @Expose
    var flowType: String? = null
}
