/*
 * Bundles a page type, a payment method request and optional headers into one Serializable value;
 * headerMap stays mutable and may be null.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import java.io.Serializable
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest

data class PaymentOptionsInitModel(
    val pageType: PaymentOptionsPageType,
    val paymentMethodRequest: PaymentMethodRequest,
    var headerMap: Map<String, String>? = null
) : Serializable
