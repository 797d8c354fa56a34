/*
 * Builds the Intent for the native UPI page in PaymentsActivity. The Bundle always holds the track
 * id and the checkout and response URLs. When the transaction has a native UPI init model, the
 * Bundle also gets a NativeUPIModel. That model combines the init model's bank account id and flow
 * type with the track id and the transaction's optional intent URI and package name.
 */
package payments.zomato.paymentkit.flowfactory.implementations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.flowfactory.interfaces.InstrumentIntentFactory
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.upibind.flows.inapp.NativeUPIModel

class NativeUpiFlowFactory : InstrumentIntentFactory {
    override fun createIntent(
        context: Context,
        paymentRequest: PaymentRequest,
        transaction: MakePaymentTransaction,
        instrument: PaymentInstrument
    ): Intent {
        val bundle = Bundle()
        bundle.putString("track_id", transaction.trackId)
        bundle.putString("checkout_url", transaction.checkoutUrl)
        bundle.putString("response_url", transaction.responseUrl)

        transaction.nativeUpiInitModel?.let {
            bundle.putSerializable(
                "NATIVE_UPI_BUNDLE_DATA", NativeUPIModel(
                    transaction.trackId,
                    it.bank_account_id,
                    it.flow_type,
                    transaction.intent?.uri,
                    transaction.intent?.packageName
                )
            )
        }

        return Intent(context, PaymentsActivity::class.java).apply {
            putExtra("handle", "page_native_upi")
            // flow_type goes on the Intent itself, not into the page Bundle.
            putExtra("flow_type", transaction.flowType)
            putExtra("page_data", bundle)
        }
    }
}
