package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/** The placed order a payment is made for. */
data class PostOrderPaymentRequest(
    val orderId: String? = null,
    val paymentsHash: String? = null
) : Serializable
