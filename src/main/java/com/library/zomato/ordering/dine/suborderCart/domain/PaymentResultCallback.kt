/*
 * Resumes a cancellable coroutine with the payment completion that the payment kit delivers.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import kotlinx.coroutines.CancellableContinuation
import payments.zomato.commons.paymentkitutils.PaymentCompletion
import payments.zomato.commons.paymentkitutils.PaymentStartCallback

class PaymentResultCallback(
    val continuation: CancellableContinuation<PaymentCompletion>,
) : PaymentStartCallback {
    override fun onPaymentCompleted(completion: PaymentCompletion) {
        // Skips the resume once the coroutine is cancelled or already resumed.
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(completion))
        }
    }

    override fun onStart() {
        // no-op
    }
}
