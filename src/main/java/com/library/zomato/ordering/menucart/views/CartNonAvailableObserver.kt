/*
 * Shows the cart non-available dialog for non-null data unless the cart is an instant cart that is
 * not in the foreground.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.rv.data.cart.CartNonAvailableDialogData

class CartNonAvailableObserver(private val fragment: BaseCartFragment) : (CartNonAvailableDialogData?) -> Unit {
    override fun invoke(cartNonAvailableData: CartNonAvailableDialogData?) {
        if (cartNonAvailableData != null) {
            // The dialog is skipped only for an instant cart that is not in the foreground.
            val isForegroundCart = CartMode.FOREGROUND == fragment.viewModel?.cartRepo?.getCartMode()
            // With a null viewModel, the mode check yields false but INSTANT_CART != null yields
            // true, so the dialog is still shown.
            val finalData: CartNonAvailableDialogData? = cartNonAvailableData.takeIf { isForegroundCart || SavedCartIdentifier.INSTANT_CART != fragment.viewModel?.sharedModel?.cartIdentifier }
            finalData?.let { fragment.showNonAvailableDialog(it) }
        }
    }
}
