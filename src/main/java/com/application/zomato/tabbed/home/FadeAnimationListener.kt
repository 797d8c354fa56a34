/*
 * Sets the floating video view's alpha to each frame's value; the animator must produce Floats, or
 * the cast throws.
 */
package com.application.zomato.tabbed.home

import android.animation.ValueAnimator

class FadeAnimationListener(private val activity: HomeActivity) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val alpha = animation.animatedValue as Float
        activity.binding.floatingVideoBinding.root.alpha = alpha
        activity.binding.floatingVideoBinding.root.requestLayout()
    }
}
