package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/** Payment methods asked for with a promo applied; [promoData] is the promo code sent along. */
data class PromoBasedPaymentMethodRequest(
    val promoData: String? = null,
    val paymentMethodRequest: PaymentMethodRequest
) : Serializable
