/*
 * Forwards payment SDK results to the view model. On success it stores the returned instrument and
 * rebuilds the button from it. On failure it rebuilds from the previously stored instrument, and a
 * null instrument gives the add-payment state. On start it posts a shimmer-only button.
 */
package com.zomato.gamification.trivia.cart

import com.zomato.ui.lib.snippets.GenericCartButton
import payments.zomato.commons.model.PaymentInstrumentData
import payments.zomato.commons.paymentkitutils.PaymentCallback

class TriviaCartPaymentCallbacks(private val viewModel: TriviaCartViewModel) : PaymentCallback {
    override fun onSuccess(paymentInstrumentData: PaymentInstrumentData) {
        viewModel.cartState.selection.instrument = paymentInstrumentData.paymentInstrument
        viewModel.updateButtonForInstrument(viewModel.cartState.selection.instrument)
    }

    override fun onFailure() {
        viewModel.updateButtonForInstrument(viewModel.cartState.selection.instrument)
    }

    override fun onStart() {
        viewModel.buttonState.postValue(GenericCartButton.CartButtonData().apply {
            showShimmer = true
        })
    }
}
