package com.application.zomato.tabbed.home

import android.animation.ValueAnimator

/**
 * The animator must emit Float values, because the value is cast to Float.
 */
class FadeAnimationListener(private val activity: HomeActivity) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val alpha = animation.animatedValue as Float
        activity.binding.overlayLayout.root.alpha = alpha
        activity.binding.overlayLayout.root.requestLayout()
    }
}
