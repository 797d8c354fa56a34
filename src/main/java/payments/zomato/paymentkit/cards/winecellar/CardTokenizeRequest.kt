/*
 * Holds the first name, card number and expiry month and year for card tokenization, mapped by
 * Gson to snake_case keys.
 */
package payments.zomato.paymentkit.cards.winecellar

import com.google.gson.annotations.SerializedName

data class CardTokenizeRequest(

    @SerializedName("first_name")
    val firstName: String,

    @SerializedName("pan")
    val cardNumber: String,

    @SerializedName("expiry_month")
    val expiryMonth: Int,

    @SerializedName("expiry_year")
    val expiryYear: Int
)
