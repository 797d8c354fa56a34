package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

/**
 * Adds WhatsApp consent checkbox data to the OTP verification response. It is null when absent.
 */
data class LoginOTPVerificationUserDetailResponse(
    @SerializedName("whatsapp_consent_data")
    @Expose
    val whatsAppConsentCheckBoxData: ImageTextCheckBox3Data? = null,

    // The login methods already linked to the account, such as "google", "facebook" or "email".
    @SerializedName("login_methods")
    @Expose
    val loginMethods: List<String>? = null

): LoginOTPVerificationResponse()
