/*
 * Bridges payment kit callbacks to a suspended caller: each callback updates the helper's pending
 * and checkout flags and refreshes the cart button, and the success and failure callbacks then
 * resume the continuation.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import payments.zomato.commons.model.PaymentInstrumentData
import payments.zomato.commons.paymentkitutils.PaymentCallback
import kotlin.coroutines.Continuation

class PaymentHelperCallback(
    val helper: DineSuborderCartPaymentHelperImpl,
    val continuation: Continuation<Boolean>,
) : PaymentCallback {
    override fun onSuccess(data: PaymentInstrumentData) {
        helper.showCancelOption = data.showCancelOption
        helper.paymentPending = false
        helper.isCheckoutEnabled = true

        data.paymentInstrument?.let { helper.selectedInstrument = it }

        helper.refreshCartButton()
        continuation.resumeWith(Result.success(true))
    }

    override fun onFailure() {
        helper.paymentPending = false
        helper.isCheckoutEnabled = true
        helper.refreshCartButton()
        // Failure also resumes with true, so the suspended caller cannot tell it apart from
        // success by the result alone.
        continuation.resumeWith(Result.success(true))
    }

    /**
     * Does not resume the continuation, so only onSuccess or onFailure ends the wait.
     */
    override fun onStart() {
        helper.paymentPending = true
        helper.refreshCartButton()
    }
}
