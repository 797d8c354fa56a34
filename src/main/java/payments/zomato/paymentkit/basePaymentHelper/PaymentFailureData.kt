/*
 * Serializable texts for a payment failure message, all optional and null by default.
 */
package payments.zomato.paymentkit.basePaymentHelper

import java.io.Serializable

data class PaymentFailureData(
        val title: String? = null,
        val message: String? = null,
        val buttonText: String? = null,
        val tryAgainText: String? = null
) : Serializable
