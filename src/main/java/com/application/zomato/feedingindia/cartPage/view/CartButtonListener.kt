/*
 * Forwards each of the three cart button callbacks to the matching method on the fragment's view
 * model, and skips the call when the view model is null.
 */
package com.application.zomato.feedingindia.cartPage.view

import com.zomato.ui.lib.snippets.GenericCartButton

class CartButtonListener(@JvmField val fragment: FeedingIndiaCartFragment) : GenericCartButton.CartButtonListener {

    override fun onDisabledCheckoutClicked() {
        fragment.viewModel?.onDisabledStateClicked()
    }

    override fun onPaymentClicked() {
        fragment.viewModel?.onChangePaymentClicked()
    }

    override fun onCheckoutClicked() {
        fragment.viewModel?.onCheckoutClicked()
    }

}
