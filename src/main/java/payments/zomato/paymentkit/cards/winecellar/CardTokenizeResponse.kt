/*
 * Holds the tokenization reply as Gson reads it: status, card token and message, each null when
 * absent; implements java.io.Serializable.
 */
package payments.zomato.paymentkit.cards.winecellar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CardTokenizeResponse(

    @Expose
    @SerializedName("status")
    val status: String? = null,

    @Expose
    @SerializedName("token")
    val cardToken: String? = null,

    @Expose
    @SerializedName("message")
    val message: String? = null
) : Serializable
