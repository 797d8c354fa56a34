/*
 * Reloads the cart each time the observed value is true, unless the current cart response is
 * already in the checkout_ready state.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views

import androidx.lifecycle.Observer
import com.daldelia.quickdelivery.ui.screens.cart.models.CartState

class CartReloadObserver<T>(private val fragment:CartFragment): Observer<T> {
    override fun onChanged(t: T) {
        // T must be a Boolean at runtime; any other value makes this cast throw.
        val shouldReload = t as Boolean
        // A missing response or cart counts as not checkout-ready, so the reload still happens.
        val isCheckoutReady =  fragment.viewModel.cartResponseLd.value?.cartResponse?.cartState == CartState.checkout_ready
        if(shouldReload && !isCheckoutReady) {
            fragment.viewModel.loadCart()
        }
    }
}
