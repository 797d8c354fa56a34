/*
 * Gson model of the resend-OTP reply, with Container matching the outer object whose response key
 * holds it. The field: target puts the annotations on backing fields. The three private fields are
 * filled but cannot be read from outside.
 */
package payments.zomato.paymentkit.nativeotp.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResendOTPResponse(
        @field:Expose @field:SerializedName("message") val message: String?,
        @field:Expose @field:SerializedName("track_id") private val trackId: String?,
        @field:Expose @field:SerializedName("checkout_url") private val checkoutUrl: String?,
        @field:Expose @field:SerializedName("response_url")
        private val responseUrl: String?,
        @field:Expose @field:SerializedName("retry_count") val retryCount: Int?,
) {

    data class Container(
            @Expose @SerializedName("response") val responseContainer: ResendOTPResponse
    )
}
