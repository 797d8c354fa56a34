/*
 * Empty marker type that the presenter's TokenizeCardHandler implements.
 */
package payments.zomato.paymentkit.cards.addcard;

public interface TokenizeCallback {
}
