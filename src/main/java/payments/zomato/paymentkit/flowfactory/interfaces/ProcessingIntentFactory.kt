/*
 * Declares one method, createRedirectionIntent, mapping a context, payment request and transaction
 * response to an Intent; unlike ErrorIntentFactory, a null result is not allowed.
 */
package payments.zomato.paymentkit.flowfactory.interfaces

import android.content.Context
import android.content.Intent

import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

interface ProcessingIntentFactory {

    fun createRedirectionIntent(context: Context, paymentRequest : PaymentRequest, txnResponse : MakePaymentTransaction) : Intent

}
