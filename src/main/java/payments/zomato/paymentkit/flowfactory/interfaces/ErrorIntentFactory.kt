package payments.zomato.paymentkit.flowfactory.interfaces

import android.content.Context
import android.content.Intent

import payments.zomato.paymentkit.models.Response.MakePaymentTransaction

/**
 * Returns the Intent that hands the transaction to a payment app, or null when none can be built.
 */
interface ErrorIntentFactory {

    fun createIntentFlowIntent(context: Context, txnResponse : MakePaymentTransaction) : Intent?

}
