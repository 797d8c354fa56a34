/*
 * Gson model for the complete-payment reply, reached through CompletePaymentEnvelope's response
 * field, which keeps the status as raw text.
 */
package payments.zomato.paymentkit.models.completePayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.common.PaymentUtils

class CompletePaymentResponse2(
    @SerializedName("status")
    @Expose
    val status: String?,
    @SerializedName("track_id")
    @Expose
    val trackId: String?,
    @SerializedName("message")
    @Expose
    val message: String?,
    @SerializedName("display_error_message")
    @Expose
    val displayErrorMessage: String?,
){
    /**
     * PaymentUtils.parseStatusCode parses this again on every read rather than storing it, so it
     * always follows status.
     */
    val statusCode
        get() = PaymentUtils.parseStatusCode(status)

    class CompletePaymentEnvelope(
        @SerializedName("response")
        @Expose
        val response: CompletePaymentResponse2?
    )
}
