/*
 * Final step of a card add. It logs a success or failure event keyed by the presenter's settings
 * page, then updates the add-card view if one is still available. On success it either finishes
 * the screen with a result bundle or, in the tokenisation flow, hands the tokenised card to the
 * view.
 */
package payments.zomato.paymentkit.cards.addcard;

import android.os.Bundle;

import payments.zomato.paymentkit.cards.ZCard;
import payments.zomato.paymentkit.cards.request.ZomatoCard;
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2;

public final class CardAddResultHandler implements AddCardCallback {
    public final AddCardPresenter presenter;
    public final ZomatoCard card;
    /**
     * Time passed in by the caller; onSuccess copies it onto the card as its tokenisation time.
     */
    public final long timeStamp;

    public CardAddResultHandler(AddCardPresenter presenter, ZomatoCard card, long timeStamp) {
        this.presenter = presenter;
        this.card = card;
        this.timeStamp = timeStamp;
    }

    public void onError(String message) {
        String paymentSettingsPage = presenter.paymentSettingsPage;
        PaymentTrackingHelper2.trackEvent("SDKAddCardFailure", message, null, null, ZomatoAddCardActivity.toTrackingKey(paymentSettingsPage));
        AddCardView viewWeakRef = presenter.view.get();
        if (viewWeakRef != null) {
            viewWeakRef.showError(message);
        }
    }

    public void onSuccess(int cardId, ZomatoCard cardFromServer, boolean isTokenisationFlow, ZCard tokeniseZCardObject) {
        String paymentSettingsPage = presenter.paymentSettingsPage;
        PaymentTrackingHelper2.trackEvent("SDKAddCardSuccess", null, null, null, ZomatoAddCardActivity.toTrackingKey(paymentSettingsPage));
        // When the server sent no card, the locally built one is used instead; it gets the new id,
        // and its digits and CVV are cleared.
        ZomatoCard updatedCard = cardFromServer == null ? card : cardFromServer;
        if (cardFromServer == null) {
            updatedCard.setCardId(cardId);
            updatedCard.setAllDigits("");
            updatedCard.setCvv("");
        }
        updatedCard.setIsCardSavedOnlyLocally(false);
        updatedCard.setTimeStampOfTokenization(timeStamp);
        AddCardView viewWeakRef = presenter.view.get();
        if (viewWeakRef != null) {
            viewWeakRef.setLoading(false);
            Bundle result = new Bundle();
            result.putSerializable("card", cardFromServer);
            result.putSerializable("tokenisation_card_object", tokeniseZCardObject);
            result.putBoolean("is_tokenisation_flow", isTokenisationFlow);
            // In the tokenisation flow the screen is not finished here; onCardTokenised takes
            // over.
            if (isTokenisationFlow) {
                viewWeakRef.onCardTokenised(tokeniseZCardObject);
            } else {
                viewWeakRef.finishWithResult(result);
            }
        }
    }
}
