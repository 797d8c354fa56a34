/*
 * Creates a DeeplinkResult for a payment by running ContextualPaymentResolver on the given
 * activity, request and instrument.
 */
package payments.zomato.paymentkit.functionalityfactory.implementations

import android.app.Activity
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.functionalityfactory.helpers.ContextualPaymentResolver
import payments.zomato.paymentkit.functionalityfactory.interfaces.PaymentProcessorFactory
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.DeeplinkResult

/**
 * Keeps no state; each create call builds a fresh resolver, so one factory instance can serve many
 * requests.
 */
class PaymentFlowFactory : PaymentProcessorFactory {
    /**
     * The resolver's result is cast to DeeplinkResult; any other type throws ClassCastException
     * here.
     */
    override fun create(
        activity: Activity,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument
    ) = ContextualPaymentResolver(activity, paymentRequest, paymentInstrument).resolvePaymentMethod() as DeeplinkResult
}
