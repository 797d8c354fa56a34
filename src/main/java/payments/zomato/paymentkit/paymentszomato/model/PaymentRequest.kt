package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable
import java.util.Locale

/**
 * Everything the payment flows need to pay for one order (or to go on with a chosen method).
 * Amounts are decimal strings as the server sends them.
 */
data class PaymentRequest(
    val orderId: String? = null,
    val amount: String? = null,
    val paymentsHash: String? = null,
    val address: String? = null,
    val cityName: String? = null,
    val resCFT: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val cityId: String? = null,
    val promoCode: String? = null,
    val credits: String? = null,
    val serviceType: String? = null,
    val countryId: String? = null,
    val gatewayInfo: String? = null,
    val mandateConfig: String? = null,
    val mandateRegistration: Int? = null,
    val isNoCvvFlow: Boolean? = null,
    val shouldRetainPaymentMethod: Boolean? = null,
    val cardId: String? = null,
    val initialPaymentMethod: String? = null
) : Serializable {

    /**
     * What is left to pay once the credits are used: amount minus credits (never below zero),
     * whole amounts without decimals.
     */
    val transactionAmount: String
        get() {
            val total = amount?.toDoubleOrNull() ?: 0.0
            val used = credits?.toDoubleOrNull() ?: 0.0
            val left = (total - used).coerceAtLeast(0.0)
            return if (left % 1.0 == 0.0) left.toLong().toString() else String.format(Locale.US, "%.2f", left)
        }
}
