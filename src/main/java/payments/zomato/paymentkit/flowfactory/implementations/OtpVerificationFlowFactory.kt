/*
 * Builds the Intent for the OTP verification page. Order and track ids, checkout and response
 * URLs, the amount, the OTP auth flag and the OTP message from the payment request and transaction
 * go into a Bundle sent as "page_data". The track id is repeated as a top-level extra.
 */
package payments.zomato.paymentkit.flowfactory.implementations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import payments.zomato.paymentkit.flowfactory.interfaces.PaymentConfirmationIntentFactory
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity

class OtpVerificationFlowFactory : PaymentConfirmationIntentFactory {
    override fun createIntent(
        context: Context,
        paymentRequest: PaymentRequest,
        transaction: MakePaymentTransaction
    ): Intent {
        val bundle = Bundle()
        bundle.putString("order_id", paymentRequest.orderId)
        bundle.putString("track_id", transaction.trackId)
        bundle.putString("checkout_url", transaction.checkoutUrl)
        bundle.putString("response_url", transaction.responseUrl)
        bundle.putString("amount", paymentRequest.transactionAmount)
        // The integer authTypeOtp becomes a boolean: only the value 1 gives true, and any other
        // value gives false.
        bundle.putBoolean("auth_type_otp", transaction.authTypeOtp == 1)
        bundle.putString("otp_message", transaction.otpMessage)

        return Intent(context, PaymentsActivity::class.java).apply {
            putExtra("handle", "page_otp_verification")
            putExtra("page_data", bundle)
            putExtra("track_id", transaction.trackId)
        }
    }
}
