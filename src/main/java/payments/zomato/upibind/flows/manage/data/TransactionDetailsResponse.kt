/*
 * Wraps a status, a message and an optional TransactionDetailsList from the JSON key response,
 * which is null when a Kotlin caller leaves it out.
 */
package payments.zomato.upibind.flows.manage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TransactionDetailsResponse(
    @Expose @SerializedName("status") var status: String?,
    @Expose @SerializedName("message") var message: String?,
    @Expose @SerializedName("response") val response: TransactionDetailsList? = null
) : Serializable
