/*
 * Wraps one card read from the JSON key "card"; the CARD constant holds that same key for code
 * that builds or reads this object by name.
 */
package payments.zomato.paymentkit.cards.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ZomatoDefaultPaymentObject implements Serializable {

    public static final String CARD = "card";

    @Expose
    @SerializedName("card")
    private ZomatoCard card;

    public ZomatoCard getCard() {
        return this.card;
    }

    public void setCard(ZomatoCard zomatoCard) {
        this.card = zomatoCard;
    }
}
