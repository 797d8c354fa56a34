/*
 * Holds the user's preferred payment read from JSON. The key "user_prefferred_payment" is matched
 * exactly as written, and getUserPreferredPayment returns null when it is missing.
 */
package payments.zomato.paymentkit.cards.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ZomatoPaymentMethodDetails implements Serializable {

    @Expose
    @SerializedName("user_prefferred_payment")
    private ZomatoUserPreferredPayment userPreferredPayment;

    public ZomatoUserPreferredPayment getUserPreferredPayment() {
        return this.userPreferredPayment;
    }

    public void setUserPreferredPayment(ZomatoUserPreferredPayment zomatoUserPreferredPayment) {
        this.userPreferredPayment = zomatoUserPreferredPayment;
    }
}
