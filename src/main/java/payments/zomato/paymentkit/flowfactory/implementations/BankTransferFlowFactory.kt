/*
 * Builds the launch Intent for the bank-transfer polling page in PaymentsActivity from a payment
 * transaction response. The method checks that the track id, message and bank transfer details are
 * all present. It then packs them into a BankVerificationIM as the page data, tags the Intent with
 * a handle naming the page and repeats the track id as its own extra.
 */
package payments.zomato.paymentkit.flowfactory.implementations

import android.content.Context
import android.content.Intent
import payments.zomato.paymentkit.flowfactory.interfaces.TransactionIntentFactory
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.verification.data.BankVerificationIM

class BankTransferFlowFactory : TransactionIntentFactory {
    override fun createBankTransferPollingIntent(context: Context, transaction: MakePaymentTransaction): Intent {
        val trackId = transaction.trackId
        val message = transaction.message
        val bankTransferDetails = transaction.bankTransferDetails
        // If any one of the three is null, the call throws a RuntimeException instead of returning
        // an Intent built from incomplete data.
        if (trackId == null || message == null || bankTransferDetails == null) {
            throw RuntimeException("[CRASH] bank transfer data not sent")
        }
        val intent = Intent(context, PaymentsActivity::class.java)
        intent.putExtra("handle", "page_bank_transfer_polling")
        intent.putExtra(
            "page_data", BankVerificationIM.create(
                trackId, message, bankTransferDetails.imageUrl ?: "", bankTransferDetails, ""
            )
        )
        intent.putExtra("track_id", trackId)
        return intent
    }
}
