/*
 * Connects the generic cart button to the fragment's view model: checkout places the order, a tap
 * on the disabled checkout cancels payment, and payment taps are ignored.
 */
package com.library.zomato.ordering.dine.suborderCart.view

import com.zomato.ui.lib.snippets.GenericCartButton

class CartButtonListener(
    private val fragment: DineSuborderCartFragment,
) : GenericCartButton.CartButtonListener {
    override fun onPaymentClicked() {}

    override fun onDisabledCheckoutClicked() {
        fragment.viewModel?.onCancelPayment()
    }

    override fun onCheckoutClicked() {
        fragment.viewModel?.onPlaceOrderClicked()
    }
}
