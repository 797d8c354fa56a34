/*
 * Forwards cart button taps to the fragment's view model; a tap on the disabled checkout goes to
 * payment change instead, and payment taps do nothing.
 */
package com.application.zomato.zomatoPayV2.cartPage.view

import com.zomato.ui.lib.snippets.GenericCartButton

class CartButtonListener(private val cartFragment: ZomatoPayV2CartFragment) : GenericCartButton.CartButtonListener {
    override fun onDisabledCheckoutClicked() {
        cartFragment.viewModel?.onChangePaymentClicked()
    }

    override fun onCheckoutClicked() {
        cartFragment.viewModel?.onCheckoutClicked()
    }

    override fun onPaymentClicked() {

    }
}
