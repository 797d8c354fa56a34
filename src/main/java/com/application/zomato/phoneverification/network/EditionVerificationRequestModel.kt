/*
 * Body of an Edition OTP verification POST: the typed otp is required, while the reference number,
 * resend count and request id may be null; Gson writes each under its snake_case key.
 */
package com.application.zomato.phoneverification.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class EditionVerificationRequestModel(
    @Expose @SerializedName("otp") val otp: String,
    @Expose @SerializedName("otp_ref_number") val otpReferenceNumber: String?,
    @Expose @SerializedName("resend_count") val resendCount: Int?,
    @Expose @SerializedName("request_id") val requestID: Int?,
) : Serializable {
    override fun toString(): String {
        return "EditionVerificationRequestModel(otp=$otp, otpReferenceNumber=$otpReferenceNumber, resendCount=$resendCount, requestID=$requestID)"
    }
}
