/*
 * Dismisses the CartOosRecommendationFragment once its bottom sheet reaches the hidden state;
 * slide progress and every other state are ignored.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class CartOosBottomSheetCallback(private val fragment: CartOosRecommendationFragment) : BottomSheetBehavior.BottomSheetCallback() {
  override fun onSlide(bottomSheet: View, slideOffset: Float) {

  }

  override fun onStateChanged(bottomSheet: View, state: Int) {
    if (state == BottomSheetBehavior.STATE_HIDDEN)
      fragment.dismiss()
  }
}
