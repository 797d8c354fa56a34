/*
 * Serializable Gson model carrying the values needed to invoke a wallet flow: package name, wallet
 * type, URI, price, order_id, txn_token, mid and amount.
 */
package payments.zomato.paymentkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Price is a String and amount a Double, so the two fields hold the payment value in different
 * forms. Every field defaults to null, which also gives a no-argument constructor.
 */
data class WalletInvokeFlowData(
    @field:Expose @field:SerializedName("package_name") val packageName: String? = null,
    @field:Expose @field:SerializedName("wallet_type") val walletType: String? = null,
    @field:Expose @field:SerializedName("uri") val uri: String? = null,
    @field:Expose @field:SerializedName("price") val price: String? = null,
    @field:Expose @field:SerializedName("order_id") val orderId: String? = null,
    @field:Expose @field:SerializedName("txn_token") val txnToken: String? = null,
    @field:Expose @field:SerializedName("mid") val mid: String? = null,
    @field:Expose @field:SerializedName("amount") val amount: Double? = null,
)  : Serializable
