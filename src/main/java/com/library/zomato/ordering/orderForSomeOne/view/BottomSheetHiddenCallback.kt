/*
 * Finishes the hosting screen once the bottom sheet is fully dismissed; only the hidden state
 * reacts, and sliding is ignored.
 */
package com.library.zomato.ordering.orderForSomeOne.view

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetHiddenCallback(private val fragment : OrderForSomeOneFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            // If the activity does not implement DismissCallback, or the fragment is detached,
            // nothing is called.
            val callback = fragment.activity as? OrderForSomeOneFragment.DismissCallback
            callback?.onFragmentDismissed()
        }
    }
}
