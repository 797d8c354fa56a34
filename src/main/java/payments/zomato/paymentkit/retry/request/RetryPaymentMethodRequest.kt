/*
 * Bundles the current payment instrument and the original payment-methods request, with an
 * optional retry request, order id and fallback flag, into one Serializable object. The class is
 * open, so it can be subclassed.
 */
package payments.zomato.paymentkit.retry.request

import java.io.Serializable

import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.commons.paymentkitutils.RetryPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest

open class RetryPaymentMethodRequest(
    val currentPaymentInstrument: PaymentInstrument,
    val paymentMethodRequest: PaymentMethodRequest,
    val retryPaymentRequest: RetryPaymentRequest? = null,
    val orderId: String? = null,
    val isFallbackPaymentMethod: Boolean? = null
) : Serializable
