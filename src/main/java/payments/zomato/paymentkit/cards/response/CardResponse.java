/*
 * Models a card-flow response that Gson fills from JSON: a tokenisation flag, a transaction, the
 * user's default payment method, a card id and a card object, each bound to its snake_case key by
 * @SerializedName. Keys missing from the JSON leave the defaults, which are false for the flag, 0
 * for the card id and null for the object fields.
 */
package payments.zomato.paymentkit.cards.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import payments.zomato.paymentkit.cards.ZCard;
import payments.zomato.paymentkit.cards.request.ZomatoPaymentMethodDetails;
import payments.zomato.paymentkit.cards.request.ZomatoTransaction;
import payments.zomato.paymentkit.models.GSONGenericResponseObject;

public class CardResponse extends GSONGenericResponseObject {

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Boolean getIsTokenisationFlow() {
        return isTokenisationFlow;
    }

    @SerializedName("is_tokenization_flow")
    @Expose
    public boolean isTokenisationFlow;

    @SerializedName("transaction")
    @Expose
    public ZomatoTransaction transaction;

    @SerializedName("user_default_payment_method")
    @Expose
    private ZomatoPaymentMethodDetails paymentMethodsDetails;

    @SerializedName("card_id")
    @Expose
    private int cardId;

    @SerializedName("tokenize_card_object")
    @Expose
    private ZCard tokeniseCardObject;

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int num) {
        cardId = num;
    }

    public ZomatoPaymentMethodDetails getPaymentMethodsDetails() {
        return paymentMethodsDetails;
    }

    public ZCard getTokeniseCardObject() {
        return tokeniseCardObject;
    }

    public ZomatoTransaction getTransaction() {
        return transaction;
    }
}
