package com.zomato.loginkit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Texts and timer of the email OTP pages; passed to them in a Bundle ("meta_data").
 */
class LoginPageMetaData(
    @SerializedName("user_name")
    @Expose
    var userName: String? = null,

    @SerializedName("retry_interval")
    @Expose
    var retryInterval: Int = 0,

    @SerializedName("disclaimer")
    @Expose
    var disclaimerText: String? = null,

    @SerializedName("otp_message")
    @Expose
    var otpMessage: String? = null
) : Serializable
