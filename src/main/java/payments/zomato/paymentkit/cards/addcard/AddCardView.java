/*
 * Screen contract that the add-card response handlers call through the presenter's view reference,
 * which can yield null. They use it to show loading, errors, server text and results.
 */
package payments.zomato.paymentkit.cards.addcard;

import android.os.Bundle;

import payments.zomato.paymentkit.cards.ZCard;
import payments.zomato.paymentkit.cards.response.AddCardButtonData;
import payments.zomato.paymentkit.cards.response.CardValidationModel;

public interface AddCardView {

    /**
     * The validation handler passes View.VISIBLE or View.GONE here to show or hide the retain-card
     * option.
     */
    void setVisibility(int visibility);

    void clearInputs();

    void setLoading(boolean loading);

    /**
     * Read by the tokenize handler, when the retain-card option is shown, to decide whether the
     * card is saved on the server.
     */
    boolean isTokenisationAllowed();

    void setHeaderText(String headerText);

    void showWarning(String message);

    void setSaveCardChecked(boolean saveCardChecked);

    void setSubtitle(String securityMessage);

    void setButtonData(AddCardButtonData addCardButtonData);

    void onCardTokenised(ZCard tokenisationCardObject);

    void showError(String message);

    void resetForm();

    void finishWithResult(Bundle bundle);

    void setResponseData(CardValidationModel cardValidationModel);

    void showMessage(String message);
}
