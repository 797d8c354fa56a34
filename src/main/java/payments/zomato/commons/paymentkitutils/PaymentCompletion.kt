package payments.zomato.commons.paymentkitutils

import android.content.Intent

/**
 * Result of a payment. [intent] is set when the user still has to finish the payment on another
 * screen (a pending payment).
 */
data class PaymentCompletion(
    val status: PaymentCompleteStatus,
    val message: String? = null,
    val intent: Intent? = null
)
