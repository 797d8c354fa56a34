/*
 * Update listener that lets a ValueAnimator drive the height of the owner's stack container,
 * applying each frame's value and requesting a new layout.
 */
package com.zomato.ui.android.aerobar

import android.animation.ValueAnimator
import android.view.ViewGroup

/**
 * callbackType selects a branch, but all three branches run the same code, so any value behaves
 * alike.
 */
class AeroBarHeightAnimator(
    private val aeroBarOwner: MultiCardAeroBarView,
    private val callbackType: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Every mode resizes the stack container to the animated height
        when (callbackType) {
            0 -> {
                // Only Float values are applied, and any other animator value is ignored. A height
                // of 120.7 is truncated to 120 px, and a null container or null layoutParams skips
                // the frame.
                val heightFill = animation.animatedValue as? Float
                heightFill?.let { h ->
                    aeroBarOwner.stackContainer?.layoutParams?.height = h.toInt()
                    aeroBarOwner.stackContainer?.requestLayout()
                }
            }
            1 -> {
                val heightFill = animation.animatedValue as? Float
                heightFill?.let { h ->
                    aeroBarOwner.stackContainer?.layoutParams?.height = h.toInt()
                    aeroBarOwner.stackContainer?.requestLayout()
                }
            }
            else -> {
                val heightFill = animation.animatedValue as? Float
                heightFill?.let { h ->
                    aeroBarOwner.stackContainer?.layoutParams?.height = h.toInt()
                    aeroBarOwner.stackContainer?.requestLayout()
                }
            }
        }
    }
}
