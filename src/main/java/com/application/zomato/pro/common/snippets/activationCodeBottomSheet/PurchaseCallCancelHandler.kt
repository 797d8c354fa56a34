/*
 * Cancellation callback for a purchase continuation. When invoked, it cancels the loader task
 * unless it is already cancelled.
 */
package com.application.zomato.pro.common.snippets.activationCodeBottomSheet

class PurchaseCallCancelHandler(private val task: ProActivationCodePurchaseCallback) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        if (!task.isCancelled) {
            task.cancel(true)
        }
    }
}
