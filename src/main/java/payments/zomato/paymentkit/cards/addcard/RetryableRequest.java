/*
 * Empty marker type; CardDetailsResponseHandler casts it to RetryParams.
 */
package payments.zomato.paymentkit.cards.addcard;

public interface RetryableRequest {
}
