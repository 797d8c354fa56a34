/*
 * On each print response, completes the order with the deeplink from the view model's last cart
 * response, skipping this when there is none, and then posts SUCCESS as the cart status.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views

import androidx.lifecycle.Observer
import com.daldelia.quickdelivery.ui.screens.cart.models.CartStatus
import com.daldelia.quickdelivery.ui.screens.print.models.PrintResponse

class PrintResponseObserver<T : Any?>(private val fragment: CartFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val response = t as PrintResponse?
        val status = fragment.viewModel.lastCartResponseLd.value
        status?.let {
            fragment.onOrderCompleted(it.deeplink)
        }
        fragment.viewModel.postCartStatusLD(CartStatus.SUCCESS)
    }
}
