/*
 * Passes the PaymentCompletion from a start callback to the coroutine suspended on the
 * continuation, clearing the helper's errors first. Completions that arrive after the continuation
 * is cancelled or already resumed are ignored, and onStart does nothing.
 */
package payments.zomato.paymentkit.basePaymentHelper

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

import payments.zomato.commons.paymentkitutils.PaymentCompletion
import payments.zomato.commons.paymentkitutils.PaymentStartCallback

class PaymentResultCallback(val continuation: CancellableContinuation<PaymentCompletion?>,
                            val paymentHelper: BasePaymentHelperImpl) : PaymentStartCallback {
    override fun onPaymentCompleted(completion: PaymentCompletion) {
        if (continuation.isActive) {
            paymentHelper.clearErrors()
            continuation.resume(completion)
        }
    }

    override fun onStart() {

    }
}
