/*
 * Shared Gson model for phone verification replies: status, message, attempts left and call-button
 * flags, with isSuccess turning the loosely typed status into one boolean.
 */
package com.library.zomato.commonskit.phoneverification.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class PhoneVerificationResponse {
    @SerializedName("status")
    @Expose
    var status: Any? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("show_call_button")
    @Expose
    var isCallButtonShown: Boolean = false

    @SerializedName("are_message_attempts_left")
    @Expose
    var areMessageAttemptsLeft: Boolean = false

    @SerializedName("are_call_attempts_left")
    @Expose
    var areCallAttemptsLeft: Boolean = false

    @SerializedName("message_uuid")
    @Expose
    var messageUuid: String? = null

    @SerializedName("is_oauth_enabled")
    @Expose
    var oauthEnabled: Boolean? = null

    /**
     * A string status counts only if it equals success in any case, and a boolean is used as is;
     * anything else, such as null or the number 1, gives false.
     */
    val isSuccess: Boolean
        get() = when (val currentStatus = status) {
            is String -> "success".equals(currentStatus, true)
            is Boolean -> currentStatus
            else -> false
        }
}
