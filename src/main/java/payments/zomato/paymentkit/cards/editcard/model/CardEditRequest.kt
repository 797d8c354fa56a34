/*
 * Pairs a card ID with a card name; unlike CardEditModel, neither value may be null.
 */
package payments.zomato.paymentkit.cards.editcard.model

data class CardEditRequest(
    val cardID : Int,
    val cardName : String
)
