/*
 * Turns a callback-based payment instrument fetch into a suspending call by resuming the given
 * continuation. onStart sets the helper's cart flow flag and refreshes the cart button. onSuccess
 * or onFailure clears that flag, marks the helper ready, refreshes the button and resumes with
 * true.
 */
package payments.zomato.paymentkit.basePaymentHelper

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import payments.zomato.commons.model.PaymentInstrumentData
import payments.zomato.commons.paymentkitutils.PaymentCallback

class InstrumentFetchCallback(val paymentHelper: BasePaymentHelperImpl,
                              val continuation: Continuation<Boolean>
) : PaymentCallback {
    override fun onSuccess(data: PaymentInstrumentData) {
        paymentHelper.showCancelOption = data.showCancelOption
        paymentHelper.isCartFlow = false
        paymentHelper.isReady = true
        paymentHelper.paymentInstrument = data.paymentInstrument
        paymentHelper.onPaymentInstrumentUpdated()
        paymentHelper.refreshCartButton()
        continuation.resume(true)
    }

    /**
     * Failure also resumes with true, but leaves paymentInstrument and showCancelOption as they
     * were.
     */
    override fun onFailure() {
        paymentHelper.isCartFlow = false
        paymentHelper.isReady = true
        paymentHelper.refreshCartButton()
        continuation.resume(true)
    }

    override fun onStart() {
        paymentHelper.isCartFlow = true
        paymentHelper.refreshCartButton()
    }
}
