/*
 * Declares one method, createDirectPollingIntent, that must build a non-null Intent from only a
 * context and a transaction response.
 */
package payments.zomato.paymentkit.flowfactory.interfaces

import android.content.Context
import android.content.Intent

import payments.zomato.paymentkit.models.Response.MakePaymentTransaction

interface PaymentResultIntentFactory {

    fun createDirectPollingIntent(context: Context, txnResponse : MakePaymentTransaction) : Intent

}
