/*
 * Request pairing a card token with its entered CVV.
 */
package payments.zomato.paymentkit.cards.request

data class CardRecacheRequest(
    val cardToken : String,
    val cardCVV : String
)
