/*
 * Sets a view's height from an animated integer. While the fragment's banner container is still
 * shorter than a minimum, the container grows along with the view, plus a fixed extra.
 */
package com.application.zomato.tabbed.fragment

import android.animation.ValueAnimator
import android.view.View

class HeightAnimatorUpdateListener(
    private val minHeight: Int,
    private val extraHeight: Int,
    private val view: View,
    private val fragment: TabsFragment
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedHeight = animation.animatedValue as Int
        view.layoutParams?.height = animatedHeight
        view.requestLayout()
        // A missing container or missing layout params counts as height 0, so the container gets
        // resized. For example, with minHeight 200, extraHeight 40 and an animated value of 170,
        // the container becomes 210, and later frames leave it alone.
        if ((fragment.bannerLottieContainer?.layoutParams?.height ?: 0) < minHeight) {
            fragment.bannerLottieContainer?.layoutParams?.height = animatedHeight + extraHeight
            fragment.bannerLottieContainer?.requestLayout()
        }
    }
}
