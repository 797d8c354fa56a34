/*
 * Carries the values the native OTP flow starts with: order identifiers and URLs, the amount and
 * source, screen texts and logo, and the resend, redirection, timer and no-CVV settings.
 */
package payments.zomato.paymentkit.nativeotp.utils

data class NativeOTPInitModel(
        val orderId: String?,
        val trackId: String?,
        val checkoutURL: String?,
        val responseURL: String?,
        val amount: String?,
        val source: String?,
        val otpMessage: String?,
        val otpLogoUrl: String?,
        val otpBankMessage: String?,
        val showResend: Boolean,
        val showRedirection: Boolean,
        val bankName: String,
        val nativeOtpMaxResend: Int,
        val nativeOTPTimer: Int,
        val nativeOTPScreenTitle: String,
        val nativeOTPButtonText: String,
        val isNoCVVFlow: Boolean
)
