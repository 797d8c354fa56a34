/*
 * Holds two optional strings, which Gson maps to the "mobile_number" and "flow_type" JSON keys.
 */
package payments.zomato.wallet.commons.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LinkingFlowRequestModel(
    @Expose @SerializedName("mobile_number")
    val phone: String? = null,
    @Expose @SerializedName("flow_type")
    val flowType: String? = null
): Serializable
