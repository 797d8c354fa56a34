/*
 * Shows the cancel dialog using the cancel data and cart key stored in CartStaticHolder's static
 * fields, not the value passed in.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.CartStaticHolder

class CancelDialogObserver(private val fragment: BaseCartFragment) : (CartStaticHolder) -> Unit {
    override fun invoke(cancelViewData: CartStaticHolder) {
        // Both static fields must be non-null, or the event is dropped and no dialog is shown.
        if ((CartStaticHolder.cancelDialogData != null) && (CartStaticHolder.cartKey != null)) {
            fragment.showCancelDialog(CartStaticHolder.cancelDialogData!!, CartStaticHolder.cartKey!!, CartStaticHolder.trackingHelper)
        }
    }
}
