/*
 * Carries a card's ID, last four digits and name through Gson under underscore-prefixed JSON keys;
 * every field is nullable.
 */
package payments.zomato.paymentkit.cards.editcard.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CardEditModel(
    @Expose
    @SerializedName("_cardID")
    val cardID: Int?,
    @Expose
    @SerializedName("_cardLastFourDigits")
    val cardLastFourDigits: String?,
    @Expose
    @SerializedName("_cardName")
    val cardName: String?
)
