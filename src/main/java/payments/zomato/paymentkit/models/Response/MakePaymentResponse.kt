/*
 * Carries the outcome of a make-payment call: a message and status string, optional tokenisation
 * popups and the nested transaction object.
 */
package payments.zomato.paymentkit.models.Response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class MakePaymentResponse : Serializable {
    @SerializedName("message")
    @Expose
    val message: String? = null

    @SerializedName("status")
    @Expose
    val status: String? = null

    /**
     * Split into separate success and failure popups, and either one may be null.
     */
    @SerializedName("tokenization_popup")
    @Expose
    val tokenisationPopup: TokenisationPopupWrapper? = null

    //Transaction data
    @SerializedName("transaction")
    @Expose
    var transaction: MakePaymentTransaction? = null
}
