/*
 * Models the reply to placing a recharge order: status, message, order id, payment hash and
 * failure details. Each field is nullable and read by Gson.
 */
package payments.zomato.wallet.rechargeCart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureStatus

/**
 * It implements PaymentFailureStatus, and all five of its properties override that interface, so
 * shared payment code can check the outcome. The key "payments_hash" maps to paymentHash.
 */
data class ZWalletCartPlaceOrderResponse(
    @SerializedName("status")
    @Expose
    override val status: String? = null,

    @SerializedName("message")
    @Expose
    override val message: String? = null,

    @SerializedName("order_id")
    @Expose
    override val orderID: String? = null,

    @SerializedName("payments_hash")
    @Expose
    override val paymentHash: String? = null,

    @SerializedName("payment_failure_data")
    @Expose
    override val paymentFailureData: CartPaymentFailureData? = null


) : Serializable, PaymentFailureStatus
