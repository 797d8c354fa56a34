/*
 * Gson wrapper that reads the JSON "response" object as a CardResponse, which stays null when the
 * field is absent.
 */
package payments.zomato.paymentkit.cards.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import payments.zomato.paymentkit.cards.response.CardResponse

class GenericResponseContainer : Serializable {
    @Expose
    @SerializedName("response")
    var responseContainer: CardResponse? = null
}
