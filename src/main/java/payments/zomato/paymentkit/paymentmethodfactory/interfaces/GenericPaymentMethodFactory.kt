/*
 * Declares the two operations shared across payment types. Both take a PaymentRequest and a
 * PaymentInstrument: one returns a DeeplinkResult, the other a post-parameter map.
 */
package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import android.content.Context
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.DeeplinkResult

interface GenericPaymentMethodFactory {

    fun getDeeplinkResult(
        context: Context,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument
    ): DeeplinkResult

    /**
     * Context is nullable here but required by getDeeplinkResult.
     */
    fun getPostParams(
        context: Context?,
        paymentRequest: PaymentRequest,
        paymentInstrument: PaymentInstrument
    ): HashMap<String, String>
}
