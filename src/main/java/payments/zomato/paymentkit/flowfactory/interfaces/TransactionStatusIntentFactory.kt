/*
 * Declares a single createIntent method that turns a context and a transaction response into a
 * non-null Intent, with no payment request needed.
 */
package payments.zomato.paymentkit.flowfactory.interfaces

import android.content.Context
import android.content.Intent

import payments.zomato.paymentkit.models.Response.MakePaymentTransaction

interface TransactionStatusIntentFactory {

    fun createIntent(context: Context, txnResponse : MakePaymentTransaction) : Intent

}
