/*
 * Gson-parsed reply to an Edition OTP request or resend; it adds the verification model, resend
 * count and request id, all nullable, to PhoneVerificationResponse.
 */
package com.application.zomato.phoneverification.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.commonskit.phoneverification.model.PhoneVerificationResponse
import com.zomato.library.editiontsp.misc.models.EditionPhoneVerificationModel

import java.io.Serializable

data class EditionOTPResponse(
    @Expose @SerializedName("verification_data") val model: EditionPhoneVerificationModel?,
    @Expose @SerializedName("resend_count") val resendCountV2: Int?,
    @Expose @SerializedName("request_id") val requestID: String?
) : PhoneVerificationResponse(), Serializable {
    /**
     * Lists only the three constructor properties and nothing from PhoneVerificationResponse.
     */
    override fun toString(): String {
        return "EditionOTPResponse(model=$model, resendCountV2=$resendCountV2, requestID=$requestID)"
    }
}
