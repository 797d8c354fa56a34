/*
 * Listens to the cart bottom sheet and tells the fragment's navigator that the cart was dismissed
 * once the sheet reaches the hidden state. Sliding is ignored.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class CartBottomSheetCallback(private val fragment: CartFragment) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_HIDDEN -> fragment.navigator.onCartDismissed()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }
}
