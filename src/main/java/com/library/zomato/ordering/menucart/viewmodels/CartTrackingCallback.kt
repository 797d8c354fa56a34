/*
 * When tracking completes, logs a cancelled confirmation on the cart view model under the source
 * cart.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.menucart.tracking.TrackingCallback

class CartTrackingCallback(val viewModel: CartFragmentViewModel) : TrackingCallback {

    override fun onTrackingComplete() {
        CartFragmentViewModel.trackConfirmationCancelled(viewModel, "cart")
    }
}
