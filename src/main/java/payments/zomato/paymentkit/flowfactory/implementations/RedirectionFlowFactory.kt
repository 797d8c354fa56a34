/*
 * Builds the Intent for the redirection page in PaymentsActivity from the payment request and
 * transaction. The order and track ids, checkout and response URLs, amount, a title, the no-CVV
 * flag and autofill data all go into one Bundle sent as "page_data". The track id is also set as a
 * top-level extra.
 */
package payments.zomato.paymentkit.flowfactory.implementations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.application.zomato.R
import payments.zomato.paymentkit.flowfactory.interfaces.ProcessingIntentFactory
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity

class RedirectionFlowFactory : ProcessingIntentFactory {
    override fun createRedirectionIntent(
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
        // The title is read from the app's string resources through the given context, so it
        // follows that context's locale at the moment the Intent is built.
        bundle.putString("title", context.resources.getString(R.string.renamedpayment_card_verification))
        bundle.putBoolean("is_no_cvv_flow", paymentRequest.isNoCvvFlow ?: false)
        bundle.putSerializable("autofill_data", transaction.autofillData)

        return Intent(context, PaymentsActivity::class.java).apply {
            putExtra("handle", "page_redirection")
            putExtra("page_data", bundle)
            putExtra("track_id", transaction.trackId)
        }
    }
}
