/*
 * Tracks a drag animation on CrystalFragmentV2. It raises the fragment's isAnimating flag at
 * start. At the end, it first lets the view model handle the bottom-sheet drag and only then
 * clears the flag.
 */
package com.zomato.crystal.view

import android.animation.Animator

internal class DragAnimatorListener(private val fragment: CrystalFragmentV2) :
    Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        fragment.isAnimating = true
    }

    override fun onAnimationEnd(animation: Animator) {
        fragment.viewModel?.handleBottomSheetDrag()
        fragment.isAnimating = false
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }

}
