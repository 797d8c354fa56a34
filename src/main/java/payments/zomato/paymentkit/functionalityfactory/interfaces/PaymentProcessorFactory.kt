/*
 * One-method contract that takes an Activity, a payment request and an instrument and returns a
 * DeeplinkResult; implementations decide how that result is built.
 */
package payments.zomato.paymentkit.functionalityfactory.interfaces

import android.app.Activity
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.DeeplinkResult

interface PaymentProcessorFactory {
    fun create(activity: Activity, request: PaymentRequest, instrument: PaymentInstrument): DeeplinkResult
}
