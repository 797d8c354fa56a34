/*
 * Carries what a retry screen needs to start as one Serializable value: the original request, the
 * instrument, a message, tracking and flow ids, and a header map that can be replaced.
 */
package payments.zomato.paymentkit.retryv2.data

import java.io.Serializable

import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest

data class RetryV2InitModel(
    val paymentMethodRequest: PaymentMethodRequest?,
    val paymentInstrument: PaymentInstrument?,
    val message: String?,
    val trackId: String?,
    val flowType: String? = null,
    val orderId: String? = null,
    val isFallbackPaymentMethod: Boolean? = null,
    var headerMap: Map<String, String>? = null,
) : Serializable
