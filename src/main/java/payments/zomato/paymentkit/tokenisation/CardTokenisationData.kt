/*
 * A serializable card reference read through Gson: a card id and a tracking id, either of which
 * may be null.
 */
package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CardTokenisationData(
    /*
        Card id
     */
    @Expose @SerializedName("card_id") val cardId: String?,

    @Expose @SerializedName("track_id") val trackId: String?
) : Serializable
