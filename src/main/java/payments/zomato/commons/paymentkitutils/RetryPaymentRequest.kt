package payments.zomato.commons.paymentkitutils

import java.io.Serializable

/** A failed payment the user may retry with another method. */
data class RetryPaymentRequest(
    val trackId: String? = null,
    val message: String? = null
) : Serializable
