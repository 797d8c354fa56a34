/*
 * Maps each cart status to screen state: shimmer loading shows the shimmer, non-blocking loading
 * enables checkout, and any other status, null included, disables checkout and hides the shimmer.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views

import androidx.lifecycle.Observer
import com.daldelia.quickdelivery.ui.screens.cart.models.CartStatus

class CartStatusObserver<T : Any?>(private val fragment: CartFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val cartSatus = t as CartStatus?
        when (cartSatus) {
            // This branch leaves the checkout enabled state as it was.
            CartStatus.LOADING_SHIMMER -> {
                CartFragment.setShimmerLoadingState(fragment, true)
            }
            CartStatus.LOADING_NON_BLOCKING -> {
                fragment.setCheckoutEnabled(true)
            }
            else -> {
                fragment.setCheckoutEnabled(false)
                CartFragment.setShimmerLoadingState(fragment, false)
            }
        }
    }
}
