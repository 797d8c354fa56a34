/*
 * Receives payment SDK events and writes them onto the helper's state, refreshing the cart button
 * each time. Success and failure both resume the waiting coroutine with true. onStart only
 * switches the helper to summary-only mode and does not resume.
 */
package com.library.zomato.ordering.dine.checkoutCart.domain

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import payments.zomato.commons.model.PaymentInstrumentData
import payments.zomato.commons.paymentkitutils.PaymentCallback

class PaymentSdkCallback(
    private val helper: DineCheckoutCartPaymentHelperImpl,
    private val continuation: Continuation<Boolean>
) : PaymentCallback {
    override fun onSuccess(paymentInstrumentData: PaymentInstrumentData) {
        helper.apply {
            isCancelAllowed = paymentInstrumentData.showCancelOption
            isOrderSummaryOnly = false
            isCartActive = true
            // The selected instrument is replaced only when the SDK returns one, so a null keeps
            // the previous choice.
            paymentInstrumentData.paymentInstrument?.let { selectedInstrument = it }
            updateCartButton()
        }
        continuation.resume(true)
    }

    override fun onFailure() {
        helper.apply {
            isOrderSummaryOnly = false
            isCartActive = true
            updateCartButton()
        }
        continuation.resume(true)
    }

    override fun onStart() {
        helper.apply {
            isOrderSummaryOnly = true
            updateCartButton()
        }
    }
}
