/*
 * Gson model for a payment verification reply, wrapped in VerifyPaymentResponseEnvelope. Gson
 * calls the no-arg constructor, so each default below applies when its key is missing. The getters
 * turn null text into empty strings and parse status into a code.
 */
package payments.zomato.paymentkit.models.verifyPayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.common.PaymentUtils

class VerifyPaymentResponse2() {

    @SerializedName("status")
    @Expose
    val status: String = ""

    @SerializedName("track_id")
    @Expose
    private val track_id: String? = ""

    fun getTrackId(): String {
        return track_id ?: ""
    }

    @SerializedName("poll_interval")
    @Expose
    val pollInterval: Int = 5

    @SerializedName("message")
    @Expose
    private var message: String? = ""

    fun getMessage(): String {
        return message ?: ""
    }

    fun getStatusCode() : Int {
        return PaymentUtils.parseStatusCode(status)
    }

    @SerializedName("retry_count")
    @Expose
    var retryCount: Int = 0
        private set

    class VerifyPaymentResponseEnvelope{
        @SerializedName("response")
        @Expose
        var response: VerifyPaymentResponse2? = null
            private set

    }
}
