/*
 * Callback for the add-card request. On success it walks the response down to the default payment
 * object and hands it, with the card id and any tokenisation data, to a CardAddResultHandler.
 * Every failure path instead reports a message through that handler's onError.
 */
package payments.zomato.paymentkit.cards.addcard;

import payments.zomato.paymentkit.cards.ZCard;
import payments.zomato.paymentkit.cards.request.GenericResponseContainer;
import payments.zomato.paymentkit.cards.request.ZomatoCard;
import payments.zomato.paymentkit.network.NetworkCallback;

import retrofit2.Call;
import retrofit2.Response;

public final class CardAddResponseHandler extends NetworkCallback<GenericResponseContainer> {
    public final AddCardCallback callback;
    public final AddCardPresenter presenter;

    /**
     * The result handler is stored under the AddCardCallback type, so each use below casts it
     * back.
     */
    public CardAddResponseHandler(AddCardPresenter presenter, CardAddResultHandler resultHandler) {
        this.presenter = presenter;
        this.callback = resultHandler;
    }

    /**
     * Transport failures are reported with the fixed text "Network Error", without the throwable's
     * details.
     */
    @Override
    public void onFailure(Call<GenericResponseContainer> call, Throwable t) {
        ((CardAddResultHandler)callback).onError("Network Error");
    }

    @Override
    public void onResponse(Call<GenericResponseContainer> call, Response<GenericResponseContainer> response) {
        if (response != null) {
            if (response.isSuccessful() && response.body() != null &&
                    response.body().getResponseContainer() != null) {
                // Success needs the status "success" in any letter case and a non-null chain down
                // to the default payment object. A success status with a missing object also falls
                // to the error branch and reports the server's message.
                if ("success".equalsIgnoreCase(response.body().getResponseContainer().getStatus()) &&
                        response.body().getResponseContainer().getPaymentMethodsDetails() != null &&
                        response.body().getResponseContainer()
                                .getPaymentMethodsDetails().getUserPreferredPayment() != null &&
                        response.body().getResponseContainer().getPaymentMethodsDetails().
                                getUserPreferredPayment().getDefaultPaymentObject() != null) {
                    ZomatoCard card = response.body().getResponseContainer()
                            .getPaymentMethodsDetails().getUserPreferredPayment().getDefaultPaymentObject();
                    int id = response.body().getResponseContainer().getCardId();
                    // A null tokenisation flag counts as a plain add, so onSuccess then gets false
                    // and no tokenised card.
                    if (response.body().getResponseContainer().getIsTokenisationFlow() != null) {
                        boolean isTokenised = response.body().getResponseContainer()
                                .getIsTokenisationFlow();
                        ZCard tokeniseZCardObject = response.body().getResponseContainer()
                                .getTokeniseCardObject();
                        CardAddResultHandler resultHandler = (CardAddResultHandler) callback;
                        resultHandler.onSuccess(id, card, isTokenised, tokeniseZCardObject);
                        // Returning here keeps the plain-add call below from firing a second
                        // onSuccess.
                        return;
                    }
                    ((CardAddResultHandler) callback).onSuccess(id, card, false, null);
                } else {
                    String message = response.body().getResponseContainer().getMessage();
                    ((CardAddResultHandler)callback).onError(message);
                }
            } else {
                // Example: an HTTP 500 becomes "Network Error Code 500"; a 200 with no body or no
                // container gives "Network Error Code 200".
                int errorCode = response.code();
                String msg = "Network Error Code " + errorCode;
                ((CardAddResultHandler)callback).onError(msg);
            }
        } else {
            ((CardAddResultHandler)callback).onError("Response body empty");
        }
    }
}
