/*
 * Forwards cart button events to the fragment's view model: a primary click starts payment, and
 * every next action calls handleNextAction without using the passed type or button data.
 */
package com.application.zomato.gold.newgold.cart.views

import com.library.zomato.ordering.menucart.NewCartButton
import payments.zomato.paymentkit.basePaymentHelper.NextActionType

class CartButtonListener(
    val fragment: GoldCartFragment
) : NewCartButton.CartButtonListener {
    
    override fun onPrimaryClick() {
        fragment.viewModel.startPaymentFlow()
    }

    override fun onNextAction(
        nextActionType: NextActionType,
        cartButtonData: NewCartButton.CartButtonData
    ) {
        fragment.viewModel.handleNextAction()
    }
}
