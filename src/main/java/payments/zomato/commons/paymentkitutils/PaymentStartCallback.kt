package payments.zomato.commons.paymentkitutils

/** Told when a payment starts and when it completes. */
interface PaymentStartCallback {
    fun onStart()
    fun onPaymentCompleted(completion: PaymentCompletion)
}
