/*
 * Serializable OTP request body holding a resend count and phone number, each mapped to its JSON
 * key for Gson.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EditionOTPRequestModel(resendCount: Int?, phoneNumber: String?) : Serializable {
    @SerializedName("resend_count")
    @Expose
    var resendCount: Int? = null

    @SerializedName("phone_number")
    @Expose
    val phoneNumber: String? = phoneNumber

    /**
     * resendCount is first set to null by its initializer, then this block copies in the
     * constructor argument.
     */
    init {
        this.resendCount = resendCount
    }
}
