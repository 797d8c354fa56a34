/*
 * Forwards cart button taps from the tips sheet to its view model. Checkout goes to checkout, a
 * tap on the disabled checkout goes to the payment change flow, and payment taps do nothing.
 */
package com.library.zomato.ordering.crystal.tips

import com.zomato.ui.lib.snippets.GenericCartButton.CartButtonListener

class TipsCartButtonListener(private val sheet: TipsCartBottomSheet) : CartButtonListener {
    override fun onPaymentClicked() {}

    override fun onCheckoutClicked() {
        sheet.viewModel?.onCheckoutClicked()
    }

    override fun onDisabledCheckoutClicked() {
        sheet.viewModel?.onChangePaymentClicked()
    }
}
