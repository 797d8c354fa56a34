/*
 * Gson body for verifying a two-factor code. It carries the otp along with identifying values, and
 * its hash and message_uuid keys match those in SFAResults.
 */
package com.application.zomato.user.profile.views.profile2fa.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property defaults to null, so callers set only what their flow needs. isd_code is sent as
 * a JSON number, not a string.
 */
data class Verify2FARequest(
    @SerializedName("otp")
    @Expose
    val otp: String? = null,

    @SerializedName("hash")
    @Expose
    val hash: String? = null,

    @SerializedName("email")
    @Expose
    val email: String? = null,

    @SerializedName("number")
    @Expose
    val number: String? = null,

    @SerializedName("isd_code")
    @Expose
    val isdCode: Int? = null,

    @SerializedName("message_uuid")
    @Expose
    val messageUuid: String? = null
) : Serializable
