/*
 * Top-level wrapper that Gson fills from a make-payment reply; it only holds the "response"
 * object, which stays null when the key is absent.
 */
package payments.zomato.paymentkit.models.Response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class MakePayment : Serializable {
    @SerializedName("response")
    @Expose
    var response: MakePaymentResponse? = null
}
