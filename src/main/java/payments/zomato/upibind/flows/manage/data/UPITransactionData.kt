/*
 * Carries one UPI transaction's fields as nullable strings that Gson maps to snake_case keys;
 * being Serializable, it can also pass through Java serialization.
 */
package payments.zomato.upibind.flows.manage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Amount is kept as a String, and nothing here parses it.
 */
data class UPITransactionData(
        @Expose @SerializedName("order_id") var orderId: String?,
        @Expose @SerializedName("amount") var amount: String?,
        @Expose @SerializedName("payee_vpa") var payeeVpa: String?,
        @Expose @SerializedName("payer_vpa") var payerVpa: String?,
        @Expose @SerializedName("note") var note: String?
) : Serializable
