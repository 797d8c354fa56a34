/*
 * Groups the non-null texts, bank name and logo URL shown on the native OTP screen.
 */
package payments.zomato.paymentkit.nativeotp.utils

data class ViewTextModel(
        val otpMessageText: String,
        val otpConfirmButtonText: String,
        val otpResendText: String,
        val otpRedirectBankText: String,
        val otpBankLogoImgUrl: String,
        val otpBankName: String,
        val otpScreenTitle: String,
        val otpScreenButtonText: String,
)
