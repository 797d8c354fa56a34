/*
 * Request holding the id of the card to delete.
 */
package payments.zomato.paymentkit.cards.request

data class CardDeleteRequest (
    val cardID : Int
)
