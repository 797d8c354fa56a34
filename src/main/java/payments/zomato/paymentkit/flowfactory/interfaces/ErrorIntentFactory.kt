package payments.zomato.paymentkit.flowfactory.interfaces

import android.content.Context
import android.content.Intent

import payments.zomato.paymentkit.models.Response.MakePaymentTransaction

/**
 * Returns the error Intent for the given transaction response, built with the Context.
 */
interface ErrorIntentFactory {

    fun createErrorIntent(context: Context, txnResponse : MakePaymentTransaction) : Intent

}
