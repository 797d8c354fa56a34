/*
 * Holds consent text and whether its box starts ticked, read from JSON.
 */
package payments.zomato.paymentkit.cards.response.cvvscreen

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * pretick is nullable, so callers must handle null apart from false.
 */
data class CardConsentToken(
        @Expose
        @SerializedName("text")
        val text: String?,
        @Expose
        @SerializedName("pretick")
        val pretick: Boolean? = false
) : Serializable
