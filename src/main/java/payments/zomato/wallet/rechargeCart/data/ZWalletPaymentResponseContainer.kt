/*
 * Wraps a payment response as a status string and a message, with the cart page payload nested
 * under "response"; missing keys leave fields null.
 */
package payments.zomato.wallet.rechargeCart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZWalletPaymentResponseContainer(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("response") @Expose val response: ZWalletCartPageData? = null
) : Serializable
