package payments.zomato.paymentkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.paymentdetails.UserPreferredPayment
import payments.zomato.paymentkit.wallets.ZWallet
import java.io.Serializable

/**
 * Result of get_user_default_payment: the preselected payment method, the user's credits wallet
 * and whether the cart shows a loader before placing the order.
 */
class GetUserDefaultPaymentResponse(
    @SerializedName("user_preferred_payment") @Expose val userPreferredPayment: UserPreferredPayment? = null,
    @SerializedName("zomato_wallet") @Expose val zomatoWallet: ZWallet? = null,
    @SerializedName("show_loader_before_order") @Expose val showLoaderBeforeOrder: Boolean? = null
) : Serializable {

    class GetUserDefaultPayment(
        @SerializedName("response") @Expose val response: GetUserDefaultPaymentResponse? = null
    ) : Serializable
}
