package payments.zomato.commons.paymentkitutils

import android.content.Intent

/** What happened to a payment started with a payment method. */
sealed class PaymentAction {
    object PaymentSuccess : PaymentAction()
    object PaymentFailure : PaymentAction()
    data class PaymentPending(val intent: Intent) : PaymentAction()
    data class RetryRequired(val request: RetryPaymentRequest) : PaymentAction()
}
