/*
 * Serializable base type with a Gson-mapped retain flag and a post-parameters string.
 */
package payments.zomato.paymentkit.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class PaymentMethodType : Serializable {
    @Expose
    @SerializedName("should_retain_payment_method")
    val shouldRetainPaymentMethod: Boolean? = null

    var postParams: String? = null
}
