package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/** What is known of a payment before the order is placed. */
data class PreOrderPaymentRequest(
    val amount: String? = null,
    val phone: String? = null,
    val address: String? = null,
    val cityId: String? = null,
    val cityName: String? = null,
    val promoCode: String? = null,
    val email: String? = null,
    val resCFT: String? = null,
    val credits: String? = null,
    val gatewayInfo: String? = null,
    val mandateRegistration: Int? = null,
    val mandateConfig: String? = null,
    val isNoCvvFlow: Boolean? = null,
    val pa: String? = null
) : Serializable
