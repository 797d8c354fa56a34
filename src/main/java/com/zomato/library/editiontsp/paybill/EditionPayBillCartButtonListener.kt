package com.zomato.library.editiontsp.paybill

import com.zomato.ui.lib.snippets.GenericCartButton

/**
 * The pay bill cart button: the payment side opens the payment options, checkout places the
 * order. A tap on the disabled checkout does nothing (it is enabled once an amount is set).
 */
class EditionPayBillCartButtonListener(private val fragment: EditionPayBillFragment) :
    GenericCartButton.CartButtonListener {

    override fun onPaymentClicked() {
        val activity = fragment.activity ?: return
        fragment.viewModel.openPaymentOptions(activity)
    }

    override fun onDisabledCheckoutClicked() = Unit

    override fun onCheckoutClicked() {
        fragment.viewModel.placeOrder()
    }
}
