/*
 * Holds OTP verification details that Gson reads from JSON keys such as request_id, phone_number,
 * otp_length and otp_resend_timer. Every field is nullable, so any key missing from the payload
 * stays null. EditionPhoneVerificationModel.toPhoneVerificationModel turns this into the model the
 * phone screen uses.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * JSON "header" arrives as TextData, but "title" and "subtitle" are plain strings that the
 * conversion wraps in TextData.
 */
data class EditionOnboardingVerificationModel(

    @Expose
    @SerializedName("request_id")
    val requestID: Int?,

    @Expose
    @SerializedName("phone_number")
    val phoneNumber: String?,

    @Expose
    @SerializedName("country_id")
    val countryID: String?,

    @Expose
    @SerializedName("country_isd_code")
    val countryISDCode: String?,

    @Expose
    @SerializedName("header")
    val pageTitle: TextData?,

    @Expose
    @SerializedName("title")
    val title: String?,

    @Expose
    @SerializedName("subtitle")
    val verificationScreenTitle: String?,

    @Expose
    @SerializedName("otp_length")
    val otpLength: Int?,

    @Expose
    @SerializedName("resend_count")
    val resendCount: Int?,

    @Expose
    @SerializedName("otp_resend_timer")
    val otpResendTimer: Long?,

    @Expose
    @SerializedName("otp_ref_number")
    val otpReferenceNumber: String?
) : Serializable
