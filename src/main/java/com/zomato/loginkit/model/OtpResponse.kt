/*
 * Maps the JSON keys of an OTP reply onto properties through Gson serialized names, and isSuccess
 * reduces the loosely typed status to a plain yes or no.
 */
package com.zomato.loginkit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlin.text.equals

open class OtpResponse {
    /**
     * Typed Any so that it can hold either a string or a boolean; isSuccess handles both.
     */
    @SerializedName("status")
    @Expose
    var status: Any? = null

    @SerializedName("message")
    @Expose
    var message: String? = null
        private set

    @SerializedName("message_uuid")
    @Expose
    var messageUuid: String? = null
        private set

    @SerializedName("show_call_button")
    @Expose
    var isCallButtonShown = false

    @SerializedName("is_call_allowed")
    @Expose
    var isCallOptionAllowed: Boolean? = null
        private set

    @SerializedName("are_call_attempts_left")
    @Expose
    var areCallAttemptsLeft = false

    @SerializedName("are_message_attempts_left")
    @Expose
    var areMessageAttemptsLeft = false

    @SerializedName("is_oauth_enabled")
    @Expose
    var oauthEnabled: Boolean? = null

    /**
     * Matches without regard to case: "SUCCESS" or true gives true, while null, a number or
     * "failed" gives false.
     */
    fun isSuccess(): Boolean {
        val statusObj = this.status
        return when (statusObj) {
            is String -> statusObj.equals("success", true)
            is Boolean -> statusObj
            else -> false
        }
    }
}
