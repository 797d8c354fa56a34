/*
 * Holds the default payment card read from the "default_payment_object" key. It can only be read
 * here, and it is null when the key is absent.
 */
package payments.zomato.paymentkit.cards.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ZomatoUserPreferredPayment implements Serializable {

    @Expose
    @SerializedName("default_payment_object")
    private ZomatoCard defaultPaymentObject;

    public ZomatoCard getDefaultPaymentObject() {
        return this.defaultPaymentObject;
    }
}
