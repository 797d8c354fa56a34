/*
 * Sets the fragment's bottom sheet peek height to each Int frame value of the animator, when a
 * behavior exists.
 */
package com.zomato.crystal.view

import android.animation.ValueAnimator

class BottomSheetAnimationListener(
    private val fragment: CrystalFragmentV2
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        fragment.bottomSheetBehavior?.setPeekHeight(valueAnimator.animatedValue as Int)
    }
}
