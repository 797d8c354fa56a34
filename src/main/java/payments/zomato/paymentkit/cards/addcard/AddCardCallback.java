/*
 * Empty marker interface; CardAddResultHandler implements it, and its holder casts back to that
 * class.
 */
package payments.zomato.paymentkit.cards.addcard;

public interface AddCardCallback {
}
