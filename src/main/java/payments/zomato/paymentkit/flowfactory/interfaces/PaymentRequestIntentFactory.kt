/*
 * Declares one factory method, createNativeOtpIntent, which maps a context, payment request and
 * transaction response to a non-null Intent.
 */
package payments.zomato.paymentkit.flowfactory.interfaces

import android.content.Context
import android.content.Intent

import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

interface PaymentRequestIntentFactory {

    fun createNativeOtpIntent(context: Context, paymentRequest : PaymentRequest, txnResponse : MakePaymentTransaction) : Intent

}
