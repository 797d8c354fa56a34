/*
 * Handles the card-validation response for the add-card screen. A successful body is stored on the
 * presenter as lastResponse, its accepted card networks go into cardTypes, and the data is then
 * pushed to the view. Failures retry through the presenter until the retry count held in
 * RetryParams reaches 0.
 */
package payments.zomato.paymentkit.cards.addcard;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import payments.zomato.paymentkit.cards.request.CardNetwork;
import payments.zomato.paymentkit.cards.response.CardTypeDataResponse;
import payments.zomato.paymentkit.cards.response.CardValidationModel;
import payments.zomato.paymentkit.cards.response.CardValidationResponse;
import payments.zomato.paymentkit.network.NetworkCallback;

import retrofit2.Call;
import retrofit2.Response;

public final class CardDetailsResponseHandler extends NetworkCallback<CardValidationResponse> {

    /**
     * Typed as the empty RetryableRequest interface, so each callback casts it to RetryParams.
     */
    public final RetryableRequest retryState;

    public CardDetailsResponseHandler(RetryParams retryParams) {
        retryState = retryParams;
    }

    @Override
    public void onFailure(Call<CardValidationResponse> call, Throwable t) {
        RetryParams retryParams = ((RetryParams) retryState);
        final int retryCount = retryParams.retryCount;
        // Example: a handler holding 2 calls addPaymentMethod(1, tag), while one holding 0 stops
        // retrying and gives the view null response data instead.
        if (retryCount > 0) {
            retryParams.presenter.addPaymentMethod(retryCount - 1, retryParams.retryTag);
            return;
        }
        if (retryParams.presenter.view != null &&
                retryParams.presenter.view.get() != null) {
            retryParams.presenter.view.get().setResponseData(null);
        }
    }

    @Override
    public void onResponse(Call<CardValidationResponse> call, Response<CardValidationResponse> response) {
        if (response.isSuccessful() && response.body() != null) {
            RetryParams retryParams = (RetryParams) retryState;
            CardValidationModel model = response.body().getResponse();
            // Stored before the view check, so the tokenize step can read it even when the screen
            // is gone.
            retryParams.presenter.lastResponse = model;
            List<CardTypeDataResponse> cardTypeDataList = model.getValidCardTypes();
            // Keeps the server's order: the n-th accepted card type becomes the n-th network in
            // cardTypes.
            List<CardNetwork> list = new ArrayList<>(cardTypeDataList.size());
            for (CardTypeDataResponse cardTypeData : cardTypeDataList) {
                list.add(cardTypeData.getCardTypeData());
            }
            retryParams.presenter.cardTypes = list;
            AddCardView actualUi = retryParams.presenter.view.get();
            if (actualUi != null) {
                actualUi.setLoading(false);

                actualUi.setHeaderText(model.getCardInfoPaymentsPage());
                actualUi.setResponseData(model);
                actualUi.setSubtitle(model.getCardSecurityMessage());

                if (model.getAddCardButtonData() != null) {
                    actualUi.setButtonData(model.getAddCardButtonData());
                }
            }

            // Show the retain-card option only when the response asks for it
            AddCardPresenter presenter = retryParams.presenter;
            AddCardView addCardView = presenter.view.get();
            if (addCardView != null) {
                if (presenter.lastResponse != null) {
                    // Any value other than 1, including 0, hides the option with GONE, so it takes
                    // no layout space.
                    if (presenter.lastResponse.getShowRetainCard() == 1) {
                        addCardView.setVisibility(View.VISIBLE);
                    } else {
                        addCardView.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // A non-successful code or an empty body is treated like a transport failure, so it
            // also consumes one retry.
            onFailure(call, null);
        }
    }
}
