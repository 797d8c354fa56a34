/*
 * Builds the Intent that opens the direct polling page in PaymentsActivity, putting an InitModel
 * and the transaction's polling data into one Bundle sent under "page_data".
 */
package payments.zomato.paymentkit.flowfactory.implementations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import payments.zomato.paymentkit.flowfactory.interfaces.PaymentResultIntentFactory
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.verification.data.InitModel

class DirectPollingFlowFactory : PaymentResultIntentFactory {
    override fun createDirectPollingIntent(context: Context, transaction: MakePaymentTransaction): Intent {
        // Polling data is required; without it the call throws instead of returning an Intent.
        if (transaction.pollingData == null) {
            throw RuntimeException("[CRASH] Polling page data not sent")
        }
        // A missing track id becomes an empty string, so the "track_id" extra set at the end is
        // never null.
        val initModel = InitModel(transaction.trackId ?: "", "")
        val pollingData = transaction.pollingData
        val data = Bundle()
        data.putSerializable("init_model", initModel)
        data.putSerializable("polling_data", pollingData)

        val intent = Intent(context, PaymentsActivity::class.java)
        intent.putExtra("handle", "page_direct_polling")
        intent.putExtra("page_data", data)
        intent.putExtra("track_id", initModel.trackId)
        return intent
    }
}
