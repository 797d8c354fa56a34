/*
 * Holds the result of polling an order's payment status, filled by Gson from snake_case JSON keys.
 * It implements PaymentSuccessData2, so shared payment code can read the status, message, order
 * id, retry count, delay, success action and failure data through that interface. Only deeplink is
 * an extra field.
 */
package payments.zomato.wallet.rechargeCart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentSuccessData2

/**
 * The JSON key "poll_interval" fills the interface property delay. Both delay and retryCount are
 * nullable Ints, so a response without them gives null, not zero.
 */
data class ZWalletCartPaymentStatusResponse(

    @SerializedName("status")
    @Expose
    override val status: String? = null,

    @SerializedName("message")
    @Expose
    override val message: String? = null,

    @SerializedName("deeplink")
    @Expose
    val deeplink: String? = null,

    @SerializedName("order_id")
    @Expose
    override val orderID: String? = null,

    @SerializedName("retry_count")
    @Expose
    override val retryCount: Int? = null,

    @SerializedName("poll_interval")
    @Expose
    override val delay: Int? = null,

    @SerializedName("success_action")
    @Expose
    override val successAction: ActionItemData? = null,

    @SerializedName("payment_failure_data")
        @Expose
    override val paymentFailureData: CartPaymentFailureData? = null,

    ) :
    BaseTrackingData(), PaymentSuccessData2
