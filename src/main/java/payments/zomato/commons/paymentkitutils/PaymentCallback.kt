package payments.zomato.commons.paymentkitutils

import payments.zomato.commons.model.PaymentInstrumentData

/** Receives the user's default payment method (and credits) fetched by the kit. */
interface PaymentCallback {
    fun onStart()
    fun onSuccess(data: PaymentInstrumentData)
    fun onFailure()
}
