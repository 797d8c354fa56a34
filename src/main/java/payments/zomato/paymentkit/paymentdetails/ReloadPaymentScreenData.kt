package payments.zomato.paymentkit.paymentdetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Action data that reloads the payment options page. postBody is a network-map string whose
 * entries are merged into the request's applyZomatoBalanceData before the reload.
 */
class ReloadPaymentScreenData(
    @SerializedName("post_body") @Expose val postBody: String? = null
) : Serializable
