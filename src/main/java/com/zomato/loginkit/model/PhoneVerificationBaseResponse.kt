/*
 * Gson base of phone verification answers, where status is text rather than a flag; isSuccess
 * compares it ignoring case, so a missing status counts as failure.
 */
package com.zomato.loginkit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class PhoneVerificationBaseResponse : Serializable {

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    /** "success" in any case marks success. */
    val isSuccess: Boolean
        get() = status.equals("success", ignoreCase = true)
}
