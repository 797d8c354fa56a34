/*
 * Carries a status and an amount from a JSON response, both kept as nullable strings with no
 * numeric parsing.
 */
package payments.zomato.upibind.flows.manage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ConvertAmountResponse(
    @Expose @SerializedName("status")
    val status: String?,

    @Expose @SerializedName("amount")
    val amount: String?
) : Serializable
