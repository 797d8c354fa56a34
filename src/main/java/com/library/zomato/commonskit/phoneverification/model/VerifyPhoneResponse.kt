/*
 * Reply to a phone verification request, carrying the request id, code and resend time on top of
 * the shared status fields; its wrapper unpacks the object nested under the response key.
 */
package com.library.zomato.commonskit.phoneverification.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerifyPhoneResponse(
    @SerializedName("request_id") @Expose val requestId: Int?,
    @SerializedName("verification_code") @Expose val verificationCode: String?,
    @SerializedName("code") @Expose val code: Int?,
    @SerializedName("show_login") @Expose val showLogin: Int?,
    @SerializedName("resend_time") @Expose val resendTime: Int? = null
) : PhoneVerificationResponse() {
    companion object {
        class ResponseWrapper {
            @SerializedName("response")
            @Expose
            val response: VerifyPhoneResponse? = null
        }
    }
}
