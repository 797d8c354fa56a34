/*
 * Carries the same phone OTP fields as EditionOnboardingVerificationModel, but its title is
 * TextData so that it can provide HasRightButton's titleData. The companion's
 * toPhoneVerificationModel maps an onboarding model into this type field by field and returns null
 * when it is given null.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class EditionPhoneVerificationModel(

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
    override val titleData: TextData?,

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
) : Serializable, HasRightButton {

    companion object {
        /**
         * The source's title becomes pageTitle and its verificationScreenTitle becomes titleData;
         * the source's own pageTitle is not passed on.
         */
        fun toPhoneVerificationModel(
            model: EditionOnboardingVerificationModel?
        ) = model?.run {
            // Arguments are positional and must follow the constructor order, and both TextData
            // objects are built even when their source strings are null.
            EditionPhoneVerificationModel(
                requestID,
                phoneNumber,
                countryID,
                countryISDCode,
                TextData(title),
                TextData(verificationScreenTitle),
                otpLength,
                resendCount,
                otpResendTimer,
                otpReferenceNumber
            )
        }
    }
}
