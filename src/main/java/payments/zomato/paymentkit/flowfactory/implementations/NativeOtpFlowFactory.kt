/*
 * Builds the Intent for the native OTP page, combining fields from the payment request and the
 * transaction into one Bundle passed as "page_data". The track id, URLs, amount, source, autofill
 * data and no-CVV flag are always set. The OTP screen settings are added only when the transaction
 * carries native OTP details. The track id and card id also go on the Intent as top-level extras.
 */
package payments.zomato.paymentkit.flowfactory.implementations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import payments.zomato.paymentkit.flowfactory.interfaces.PaymentRequestIntentFactory
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity

class NativeOtpFlowFactory : PaymentRequestIntentFactory {
    override fun createNativeOtpIntent(
        context: Context,
        paymentRequest: PaymentRequest,
        transaction: MakePaymentTransaction
    ): Intent {
        val bundle = Bundle()
        bundle.putString("track_id", transaction.trackId)
        bundle.putString("checkout_url", transaction.checkoutUrl)
        bundle.putString("response_url", transaction.responseUrl)

        // When nativeOtpDetails is null, none of the native_otp_ keys are written to the Bundle,
        // and neither are the fallback values below.
        transaction.nativeOtpDetails?.let {
            bundle.putString("native_otp_message", it.nativeOTPMessage)
            bundle.putString("native_otp_bank_logo", it.nativeOTPBankLogo)
            bundle.putString("native_otp_footer", it.nativeOTPScreenFooter)
            // Null flags from the response get fixed fallbacks: the resend button is hidden, the
            // redirection message is shown and autofill is off.
            bundle.putBoolean("native_otp_show_resend_button", it.nativeOTPShowResendButton ?: false)
            bundle.putBoolean("native_otp_show_redirection_message", it.nativeOTPShowRedirectionMessage ?: true)
            bundle.putString("native_otp_autofill_regex",it.nativeOTPAutofillRegex)
            bundle.putString("native_otp_screen_title",it.nativeOtpPageTitle)
            bundle.putString("native_otp_button_title",it.nativeOtpButtonText)
            bundle.putBoolean("native_otp_should_autofill",it.nativeOTPShouldAutofill ?: false)
            bundle.putString("native_otp_bank_name",it.bankName)
            // Null counts fall back to 3 resends, a timer of 10 and a length of 0.
            bundle.putInt("native_otp_max_resend",it.nativeOtpMaxResend ?: 3)
            bundle.putInt("native_otp_resend_timer",it.nativeOtpTimer ?: 10)
            bundle.putInt("native_otp_length",it.nativeOtpLength ?: 0)
        }

        bundle.putString("amount", paymentRequest.transactionAmount)
        bundle.putString("source", "generic_cart")
        bundle.putSerializable("autofill_data", transaction.autofillData)
        bundle.putBoolean("is_no_cvv_flow", paymentRequest.isNoCvvFlow ?: false)

        return Intent(context, PaymentsActivity::class.java).apply {
            putExtra("handle", "page_native_otp")
            putExtra("page_data", bundle)
            putExtra("track_id", transaction.trackId)
            putExtra("card_id", paymentRequest.cardId)
        }
    }
}
