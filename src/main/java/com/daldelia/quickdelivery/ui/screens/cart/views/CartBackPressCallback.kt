/*
 * Swallows back presses while the cart fragment shows shimmer loading; otherwise disables itself
 * and forwards the press to the activity.
 */
package com.daldelia.quickdelivery.ui.screens.cart.views

import androidx.activity.OnBackPressedCallback

class CartBackPressCallback(val fragment:CartFragment): OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (isEnabled && !fragment.isShimmerLoading) {
            // Disabling first means the press forwarded to the activity goes to the next handler
            // instead of coming back into this callback.
            isEnabled = false
            fragment.activity?.onBackPressed()
        }
    }
}
