/*
 * Carries the presenter, the remaining retries and the retry tag that CardDetailsResponseHandler
 * needs to reissue a failed validation request.
 */
package payments.zomato.paymentkit.cards.addcard;

public final class RetryParams implements RetryableRequest {
    public final AddCardPresenter presenter;
    public final int retryCount;
    public final String retryTag;

    public RetryParams(int retryCount, String retryTag, AddCardPresenter presenter) {
        this.presenter = presenter;
        this.retryCount = retryCount;
        this.retryTag = retryTag;
    }
}
