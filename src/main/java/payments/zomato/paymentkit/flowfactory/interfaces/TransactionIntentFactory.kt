/*
 * Declares one method, createBankTransferPollingIntent, that builds a non-null Intent from a
 * context and the transaction response alone.
 */
package payments.zomato.paymentkit.flowfactory.interfaces

import android.content.Context
import android.content.Intent

import payments.zomato.paymentkit.models.Response.MakePaymentTransaction

interface TransactionIntentFactory {

    fun createBankTransferPollingIntent(context: Context, txnResponse : MakePaymentTransaction) : Intent

}
