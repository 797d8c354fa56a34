/*
 * Handles the card tokenisation response. On success it stamps the card with the current time and
 * decides, from the validation response stored earlier on the presenter, whether to keep the card.
 * If it does, it sends an addCard form request whose reply flows through CardAddResponseHandler
 * and then CardAddResultHandler. Otherwise it builds a copy of the card carrying the new token and
 * finishes the screen with it at once. Errors go to the presenter's TokenizeCardHandler.
 */
package payments.zomato.paymentkit.cards.addcard;

import android.os.Bundle;

import okhttp3.FormBody;

import payments.zomato.paymentkit.cards.request.CardAddRequest;
import payments.zomato.paymentkit.cards.request.GenericResponseContainer;
import payments.zomato.paymentkit.cards.request.ZomatoCard;
import payments.zomato.paymentkit.cards.response.CardValidationModel;
import payments.zomato.paymentkit.cards.winecellar.CardTokenizeResponse;
import payments.zomato.paymentkit.common.PaymentSdkState;
import payments.zomato.paymentkit.network.NetworkCallback;
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2;

import retrofit2.Call;
import retrofit2.Response;

public final class CardTokenizeResponseHandler extends NetworkCallback<CardTokenizeResponse> {
    public final TokenizeCallback callback;

    /**
     * The handler is stored under the empty TokenizeCallback type and cast back wherever it is
     * used.
     */
    public CardTokenizeResponseHandler(AddCardPresenter.TokenizeCardHandler handler) {
        this.callback = handler;
    }

    /**
     * Also reached from onResponse for a null or non-successful response, always with "Network
     * Error".
     */
    @Override
    public void onFailure(Call<CardTokenizeResponse> call, Throwable t) {
        ((AddCardPresenter.TokenizeCardHandler)callback).onError("Network Error");
    }

    @Override
    public void onResponse(Call<CardTokenizeResponse> call, Response<CardTokenizeResponse> response) {
        if (response != null && response.isSuccessful()) {
            // A null body gives a null status, so the response goes to onError with an empty
            // message.
            String status = response.body() != null ? response.body().getStatus() : null;
            String cardToken = response.body() != null ? response.body().getCardToken() : null;
            String message = response.body() != null ? response.body().getMessage() : "";
            if ("success".equalsIgnoreCase(status)) {
                AddCardPresenter.TokenizeCardHandler handler = (AddCardPresenter.TokenizeCardHandler) callback;
                PaymentTrackingHelper2.trackEvent("SDKTokenizeSuccess", null, null, null, ZomatoAddCardActivity.toTrackingKey(handler.presenter.paymentSettingsPage));
                AddCardPresenter presenter = handler.presenter;
                ZomatoCard card = handler.card;

                // Set before the keep-or-not decision, so both branches carry the same
                // tokenisation time.
                card.setTimeStampOfTokenization(System.currentTimeMillis());
                CardValidationModel model = presenter.lastResponse;
                if (model != null) {
                    // When the retain-card option is shown, the view decides; otherwise the default value does
                    boolean isRetain = model.getDefaultRetainCardValue() == 1;

                    // Example: a default value of 1 with the option shown and the view gone gives
                    // false, so the card is not sent to the server.
                    if (model.getShowRetainCard() == 1) {
                        AddCardView addCardView = presenter.view.get();
                        isRetain = addCardView != null && addCardView.isTokenisationAllowed();
                    }

                    if (isRetain) {
                        long timeStampOfTokenization = card.getTimeStampOfTokenization();
                        // The request takes its token from this response, not from one already on
                        // the card.
                        CardAddRequest cardAddRequest = new CardAddRequest(cardToken, card.getCardName(), presenter.appId);
                        CardAddResultHandler callback1 = new CardAddResultHandler(presenter, card, timeStampOfTokenization);

                        // The form fields are the new token, the card name, the presenter's app id
                        // and its settings page.
                        FormBody.Builder formData = new FormBody.Builder();
                        formData.add("card_token", cardAddRequest.getCardToken());
                        formData.add("card_name", cardAddRequest.getCardName());
                        formData.add("app_id", cardAddRequest.getAppId());
                        formData.add("payment_settings_page", presenter.paymentSettingsPage);

                        FormBody requestBody = formData.build();
                        // enqueue runs the request asynchronously and calls the response handler
                        // back when it completes.
                        Call<GenericResponseContainer> call1 = PaymentSdkState.getPaymentService().addCard(requestBody);

                        CardAddResponseHandler cardAddResponseHandler = new CardAddResponseHandler(presenter, callback1);
                        call1.enqueue(cardAddResponseHandler);
                    } else {
                        // Copies the display fields, flags, CVV length, id and last four digits
                        // from the local card, and puts the fresh token in place of any earlier
                        // one.
                        ZomatoCard cardFromServer = new ZomatoCard();
                        cardFromServer.setCardName(card.getCardName());
                        cardFromServer.setImageUrl(card.getImageUrl());
                        cardFromServer.setSubtitle(card.getSubtitle());
                        cardFromServer.setDescription(card.getDescription());
                        cardFromServer.setmSubtitleColor(card.getSubtitleColor());
                        cardFromServer.setmDescriptionColor(card.getDescriptionColor());
                        cardFromServer.setRetainCard(card.isRetainCard());
                        cardFromServer.setIsCardSavedOnlyLocally(card.isCardSavedOnlyLocally());
                        cardFromServer.setTimeStampOfTokenization(card.getTimeStampOfTokenization());
                        cardFromServer.setCardToken(cardToken);
                        cardFromServer.setRecache(card.isRecache());
                        cardFromServer.setCvvLength(card.getCvvLength());
                        cardFromServer.setCardId(card.getCardId());
                        cardFromServer.setLastFourDigits(card.getLastFourDigits());
                        AddCardView addCardView = presenter.view.get();
                        if (addCardView != null) {
                            addCardView.setLoading(false);
                            Bundle result = new Bundle();
                            // Only the "card" key is set here, so this path sends no tokenisation
                            // flag or object.
                            result.putSerializable("card", cardFromServer);
                            addCardView.finishWithResult(result);
                        }
                    }
                }
            } else {
                ((AddCardPresenter.TokenizeCardHandler)callback).onError(message);
            }
        } else {
            onFailure(call, null);
        }
    }
}
