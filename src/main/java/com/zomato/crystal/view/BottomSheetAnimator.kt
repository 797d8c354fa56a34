/*
 * Animates the bottom sheet height from its current peek height to a target over 1000 ms with an
 * accelerate-decelerate curve.
 */
package com.zomato.crystal.view

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import com.zomato.ui.atomiclib.utils.getScreenHeight

internal class BottomSheetAnimator(
    private val fragment: CrystalFragmentV2
) : (Boolean) -> Unit {
    override fun invoke(isReAttemptWebpage: Boolean) {
        // With no sheet behaviour, the start height is half the screen height, for example 1000 px
        // on a 2000 px screen.
        val currentHeight = fragment.bottomSheetBehavior?.peekHeight
            ?: (getScreenHeight() * 0.5f).toInt()
        // Update bottom sheet with animation
        val targetHeight = if (isReAttemptWebpage) (getScreenHeight() * 0.7f).toInt() else fragment.viewModel?.getBottomSheetHeight()
        // A reattempted webpage targets 70% of the screen height (1400 px on 2000 px). Otherwise
        // the target is the view model's height. A null target, or a missing container, starts no
        // animation.
        if (fragment.bottomSheetContainer != null) {
            targetHeight?.let { ValueAnimator.ofInt(currentHeight, it) }?.apply {
                duration = 1000
                // BottomSheetAnimationListener applies each frame, and DragAnimatorListener gets
                // the animator's lifecycle events.
                addUpdateListener(BottomSheetAnimationListener(fragment))
                interpolator = AccelerateDecelerateInterpolator()
                addListener(DragAnimatorListener(fragment))
                start()
            }
        }
    }
}
