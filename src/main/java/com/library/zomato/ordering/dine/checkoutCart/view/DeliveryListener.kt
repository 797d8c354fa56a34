package com.library.zomato.ordering.dine.checkoutCart.view

import com.zomato.ui.lib.snippets.GenericCartButton

/**
 * The cart button's taps: checkout goes to the view model. GUESS: as on the suborder cart, the
 * payment and disabled-checkout taps do nothing here (the checkout view model has no payment
 * change or cancel entry).
 */
class DeliveryListener(private val fragment: DineCheckoutCartFragment) : GenericCartButton.CartButtonListener {
    override fun onPaymentClicked() {}

    override fun onDisabledCheckoutClicked() {}

    override fun onCheckoutClicked() {
        fragment.viewModel?.onCheckoutClicked()
    }
}
