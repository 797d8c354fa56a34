/*
 * Forwards the credits section's events to the cart. A popup tap asks the view model to show the
 * change-payment popup, and the toggle sets whether credits are applied on the cart repository.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.PopupObject
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartCreditsVH

class CartCreditsListener(private val fragment: BaseCartFragment) : CartCreditsVH.CreditsClickListener {
    override fun onPopupClicked(popupObject: PopupObject?) {
        fragment.viewModel?.run {
            // A null popup is ignored.
            popupObject?.let { showChangePaymentPopup(it) }
        }
    }

    override fun onCreditsToggled(isEnabled: Boolean) {
        fragment.viewModel?.cartRepo?.setCreditApplied(isEnabled)
    }
}
