package payments.zomato.paymentkit.topupwallet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Answer to initiate_recharge_order: a "success" status carries the id of the recharge order,
 * any other status may carry a message for the user.
 */
data class RechargeResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("recharge_order_id") @Expose val rechargeOrderId: String? = null,
    @SerializedName("message") @Expose val message: String? = null
) : Serializable
