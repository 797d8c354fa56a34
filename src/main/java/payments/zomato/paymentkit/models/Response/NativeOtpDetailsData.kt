/*
 * Settings for an in-app OTP screen, read from the "native_otp_details" object of a transaction.
 * They cover the expected code length, a timer, a resend limit, texts, the bank name and logo, and
 * an autofill pattern. Every field is nullable with a null default, so a missing key stays null
 * and whoever reads it must pick a fallback.
 */
package payments.zomato.paymentkit.models.Response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class NativeOtpDetailsData : Serializable {

    @Expose
    @SerializedName("native_otp_length")
    val nativeOtpLength: Int? = null

    @Expose
    @SerializedName("native_otp_timer")
    val nativeOtpTimer: Int? = null

    @Expose
    @SerializedName("native_otp_max_resend_attempt")
    val nativeOtpMaxResend: Int? = null

    @Expose
    @SerializedName("native_otp_page_title")
    val nativeOtpPageTitle: String? = null

    @Expose
    @SerializedName("native_otp_button_text")
    val nativeOtpButtonText: String? = null

    @Expose
    @SerializedName("native_otp_bank_name")
    val bankName: String? = null

    @Expose
    @SerializedName("native_otp_message")
    val nativeOTPMessage: String? = null

    @Expose
    @SerializedName("native_otp_screen_footer")
    val nativeOTPScreenFooter: String? = null

    /**
     * This is kept as raw text, and compiling it into a pattern is left to the reader.
     */
    @Expose
    @SerializedName("native_otp_autofill_regex")
    val nativeOTPAutofillRegex: String? = null

    /**
     * Boolean? allows three states: true, false, or null when the key is absent.
     */
    @Expose
    @SerializedName("native_otp_should_autofill")
    val nativeOTPShouldAutofill: Boolean? = null

    @Expose
    @SerializedName("native_otp_bank_logo")
    val nativeOTPBankLogo: String? = null

    @Expose
    @SerializedName("native_otp_show_resend_button")
    val nativeOTPShowResendButton: Boolean? = null

    @Expose
    @SerializedName("native_otp_show_redirection_message")
    val nativeOTPShowRedirectionMessage: Boolean? = null
}
