package payments.zomato.commons.paymentkitutils

/** Told when a payment with a chosen method starts and what became of it. */
interface PaymentCompletionListener {
    fun onStart()
    fun onPaymentAction(action: PaymentAction)
}
