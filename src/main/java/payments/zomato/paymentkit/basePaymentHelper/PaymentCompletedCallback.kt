/*
 * Passes the PaymentAction from a completion listener to the coroutine suspended on the
 * continuation, clearing the helper's errors first; onStart does nothing.
 */
package payments.zomato.paymentkit.basePaymentHelper

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

import payments.zomato.commons.paymentkitutils.PaymentAction
import payments.zomato.commons.paymentkitutils.PaymentCompletionListener

class PaymentCompletedCallback(val continuation: CancellableContinuation<PaymentAction?>,
                               val paymentHelper: BasePaymentHelperImpl) : PaymentCompletionListener {
    override fun onPaymentAction(paymentCompletedInfo: PaymentAction) {
        // A CancellableContinuation stops being active once it is resumed or cancelled, so later
        // actions are dropped and are not resumed twice.
        if (continuation.isActive) {
            paymentHelper.clearErrors()
            continuation.resume(paymentCompletedInfo)
        }
    }

    override fun onStart() {

    }
}
