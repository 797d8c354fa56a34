/*
 * Gson model whose one field reads the card_type_data key into a CardNetwork; getCardTypeData
 * returns null when that key is absent.
 */
package payments.zomato.paymentkit.cards.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import payments.zomato.paymentkit.cards.request.CardNetwork;

public final class CardTypeDataResponse {

    @SerializedName("card_type_data")
    @Expose
    private CardNetwork cardTypeData;

    public final CardNetwork getCardTypeData() {
        return cardTypeData;
    }
}
