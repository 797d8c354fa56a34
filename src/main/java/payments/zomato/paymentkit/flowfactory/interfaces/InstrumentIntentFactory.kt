/*
 * Declares a one-method contract that must build a non-null Android Intent from a context, payment
 * request, transaction response and chosen payment instrument.
 */
package payments.zomato.paymentkit.flowfactory.interfaces

import android.content.Context
import android.content.Intent

import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.models.Response.MakePaymentTransaction
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

interface InstrumentIntentFactory {

    fun createIntent(context: Context, paymentRequest: PaymentRequest, txnResponse : MakePaymentTransaction, instrument: PaymentInstrument) : Intent

}
