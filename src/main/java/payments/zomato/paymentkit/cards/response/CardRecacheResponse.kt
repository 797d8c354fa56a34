/*
 * Carries a status and message string from JSON; both default to null, so the class can be built
 * with no arguments.
 */
package payments.zomato.paymentkit.cards.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Suppress("DEPRECATION")
data class CardRecacheResponse(
    @SerializedName("message")
    @Expose
    val message: String? = null,

    @SerializedName("status")
    @Expose
    val status: String? = null
) : Serializable
