/*
 * Wraps one nullable ZCard that Gson reads from the JSON key "card"; the class is Serializable.
 */
package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.cards.ZCard

data class ZCardData constructor(
    @Expose
    @SerializedName("card") val card: ZCard?,
) : Serializable
