/*
 * Builds the Intent for the wallet invoke page, passing the transaction's wallet invoke data
 * unchanged as "page_data" along with the track id and flow type.
 */
package payments.zomato.paymentkit.flowfactory.implementations

import android.content.Context
import android.content.Intent
import payments.zomato.paymentkit.flowfactory.interfaces.TransactionStatusIntentFactory
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity

class WalletInvokeFlowFactory : TransactionStatusIntentFactory {
    override fun createIntent(
        context: Context,
        transaction: MakePaymentTransaction
    ): Intent {
        return Intent(context, PaymentsActivity::class.java).apply {
            putExtra("handle", "page_wallet_invoke")
            // No Bundle is built here; the wallet invoke data object itself is the page data.
            putExtra("page_data", transaction.walletInvokeFlowData)
            putExtra("track_id", transaction.trackId)
            putExtra("flow_type", transaction.flowType)
        }
    }
}
