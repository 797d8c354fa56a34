package payments.zomato.commons.paymentkitutils

import payments.zomato.commons.model.PaymentInstrumentData

/** Receives the user's default payment method (and credits) fetched by the kit. */
interface PaymentCallback {
    fun onStart()
    fun onSuccess(data: PaymentInstrumentData) = onPaymentResult(data)
    fun onFailure() = onPaymentStatusRefresh()

    /** The fetched method, for callbacks that take it under this name (the pay-bill screen). */
    fun onPaymentResult(paymentInstrumentData: PaymentInstrumentData?) {}

    /** No method was fetched: callbacks that use this name re-show what they hold. */
    fun onPaymentStatusRefresh() {}
}
