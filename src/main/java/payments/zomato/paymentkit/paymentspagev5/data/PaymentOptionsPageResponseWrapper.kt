/*
 * Outer envelope of the get_payment_methods_v5 reply, with the page under the response key.
 */
package payments.zomato.paymentkit.paymentspagev5.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentOptionsPageResponseWrapper(

    @Expose
    @SerializedName("response")
    val response: PaymentOptionsPageResponse? = null

): Serializable
