/*
 * Gson model of the status-poll reply; OtpSendTask reads only the nested status, and fields
 * missing from the JSON stay null.
 */
package com.zomato.ui.android.activities.phoneverification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PhoneVerificationResponse {
    @Expose @SerializedName("response") val response: Response? = null

    class Response {
        @Expose @SerializedName("status") val status: String? = null
    }
}
