/*
 * States for the card recache screen: a toggle flag, or a message.
 */
package payments.zomato.paymentkit.cards.recachecard

sealed class CardRecacheState  {

    class ToggleState(val flag : Boolean = true) : CardRecacheState()

    class Message(val message: String) : CardRecacheState()
}
