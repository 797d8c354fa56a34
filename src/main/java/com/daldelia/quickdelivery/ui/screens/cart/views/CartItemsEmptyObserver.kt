/*
 * Closes the cart activity once the observed item list becomes empty, but only when the fragment's
 * cart model is null or holds no product ids; a positive stored "print_id" clears the print
 * preferences first.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.calvizo.calvizoCommonsKit.base.preferences.CommitPreferencesHelper
import com.daldelia.quickdelivery.ui.screens.print.PrintCartManager

class CartItemsEmptyObserver<T>(
    val cartFragment: CartFragment,
    val host: FragmentActivity
) : Observer<T> {
    override fun onChanged(cartItems: T) {
        // close activity
        if ((cartItems as List<*>).isEmpty()) {
            if (with(cartFragment) { cartModel?.productIds.isNullOrEmpty() }) {
                if (CommitPreferencesHelper.getInt("print_id") > 0) {
                    PrintCartManager.clearPrintPreferences()
                }
                (host as? CartActivity)?.finish()
            }
        }
    }
}
