/*
 * Wraps the view model's onCancelPayment in a plain no-argument function object.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

internal class CancelPaymentAction(
    private val viewModel: DineSuborderCartViewModelImpl
) : (() -> Unit) {
    override fun invoke() {
        viewModel.onCancelPayment()
    }
}
