/*
 * Carries the entered OTP and the request id for a form verification, sent as "otp" and
 * "request_id".
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EditionFormVerificationPostRequest(

    @SerializedName("otp")
    @Expose
    val otp: String,

    @SerializedName("request_id")
    @Expose
    val requestID: Int,

    ) : Serializable
