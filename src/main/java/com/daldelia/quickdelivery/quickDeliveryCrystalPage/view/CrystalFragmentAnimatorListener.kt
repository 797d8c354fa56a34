/*
 * Tracks whether the fragment is animating: the flag is set on start, and on end it is cleared
 * after the view model, if present, handles the bottom sheet drag.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.animation.Animator

class CrystalFragmentAnimatorListener(val fragment: CrystalFragmentV2): Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        fragment.crystalViewModel?.handleBottomSheetDrag()
        fragment.isAnimating = false

    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {
        fragment.isAnimating = true
    }
}
