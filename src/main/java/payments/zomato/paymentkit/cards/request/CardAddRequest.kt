/*
 * Request body that Gson serializes for adding a card: a card token, a card name and an app id.
 */
package payments.zomato.paymentkit.cards.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CardAddRequest(
    @Expose @SerializedName("card_token") val cardToken: String,
    @Expose @SerializedName("card_name") val cardName: String,
    @Expose @SerializedName("app_id") val appId: String
): Serializable
