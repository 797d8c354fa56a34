/*
 * Bridges the callback-based purchase order loader to a suspended coroutine. A loaded non-null
 * order resumes the continuation with success. A failed load or a null order resumes it with a
 * failure.
 */
package com.application.zomato.pro.common.snippets.activationCodeBottomSheet

import com.application.zomato.red.data.PurchaseOrder
import com.application.zomato.red.payments.PurchaseOrderLoader
import kotlinx.coroutines.CancellableContinuation

class ProActivationCodePurchaseCallback(val continuation: CancellableContinuation<PurchaseOrder>): PurchaseOrderLoader() {
    /**
     * The start of loading needs no action.
     */
    override fun onLoadStarted() {

    }

    override fun onLoadFailed() {
        // The isActive check skips a continuation that is already cancelled or resumed, so a late
        // callback never resumes it twice.
        if (continuation.isActive) {
            continuation.resumeWith(Result.failure(Throwable("Make purchase call failed")))
        }
    }

    override fun onLoaded(order: PurchaseOrder?) {
        if (continuation.isActive) {
            if (order != null) {
                continuation.resumeWith(Result.success(order))
            } else {
                continuation.resumeWith(Result.failure(Throwable("Make purchase call failed")))
            }
        }
    }
}
