/*
 * Forwards cart button taps to the fragment's view model. An enabled checkout calls
 * onPaymentButtonClicked, a disabled one calls onChangePaymentClicked, and onPaymentClicked does
 * nothing.
 */
package com.application.zomato.zomatoPayV3.view

import com.zomato.ui.lib.snippets.GenericCartButton

class CartButtonListener(
    private val fragment: ZomatoPayV3CartFragment
) : GenericCartButton.CartButtonListener {
    override fun onCheckoutClicked() {
        fragment.viewModel.onPaymentButtonClicked()
    }

    override fun onPaymentClicked() {}

    override fun onDisabledCheckoutClicked() {
        fragment.viewModel.onChangePaymentClicked()
    }
}
