/*
 * Moves the floating video view on each frame of an Int animator. LEFT and RIGHT swipes set its x,
 * any other direction sets its y, and then a layout is requested.
 */
package com.application.zomato.tabbed.home

import android.animation.ValueAnimator

class SwipeAnimationListener(
    private val swipeDirection: HomeActivity.SwipeDirection,
    private val activity: HomeActivity
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val translation = animation.animatedValue as Int
        if (swipeDirection in listOf(HomeActivity.SwipeDirection.LEFT, HomeActivity.SwipeDirection.RIGHT)) {
            activity.binding.floatingVideoBinding.root.x = translation.toFloat()
        } else {
            activity.binding.floatingVideoBinding.root.y = translation.toFloat()
        }
        activity.binding.floatingVideoBinding.root.requestLayout()
    }
}
