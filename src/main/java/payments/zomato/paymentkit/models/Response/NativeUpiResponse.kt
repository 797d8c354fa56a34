/*
 * Native UPI data made of a bank account id and a flow type. A missing key keeps the default "",
 * while an explicit JSON null gives null.
 */
package payments.zomato.paymentkit.models.Response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class NativeUpiResponse(@Expose @SerializedName("bank_account_id") val bank_account_id: String? ="", @Expose @SerializedName("flow_type") val flow_type: String?="") : Serializable
