/*
 * Serializable image URL and texts for a payment method, where only rightSubtitle2Color is
 * optional and defaults to null.
 */
package payments.zomato.paymentkit.basePaymentHelper

import java.io.Serializable

data class PaymentMethodData(
    val imageUrl: String,
    val subtitle1: String,
    val subtitle2: String,
    val rightSubtitle2: String,
    val rightSubtitle2Color: String? = null
) : Serializable
