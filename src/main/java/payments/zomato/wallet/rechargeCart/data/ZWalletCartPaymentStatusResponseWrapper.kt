/*
 * Unwraps the payment status body, which the JSON nests under the key "response".
 */
package payments.zomato.wallet.rechargeCart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZWalletCartPaymentStatusResponseWrapper(
    @SerializedName("response")
    @Expose
    val response: ZWalletCartPaymentStatusResponse? = null,
) : Serializable
