/*
 * Forwards cart-button taps to the fragment's view model: checkout goes to checkout, a tap on
 * disabled checkout opens payment change, and payment taps do nothing.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import com.zomato.ui.lib.snippets.GenericCartButton

class GiftCartButtonListener(private val fragment: GiftCartFragment) :
    GenericCartButton.CartButtonListener {

    override fun onCheckoutClicked() {
        with(fragment) { viewModel?.onCheckoutClicked() }
    }

    override fun onPaymentClicked() {}

    override fun onDisabledCheckoutClicked() {
        with(fragment) { viewModel?.onChangePaymentClicked() }
    }
}
