/*
 * Snaps an indicator to fixed start and end positions once its animation ends.
 */
package com.application.zomato.tabbed.bottomnavigationbar

import android.animation.Animator

internal class IndicatorAnimationListener(
    private val indicator: BottomNavigationBarIndicator,
    private val startPosition: Float,
    private val endPosition: Float
): Animator.AnimatorListener{
    override fun onAnimationStart(animator: Animator) = Unit

    override fun onAnimationRepeat(animator: Animator) = Unit

    override fun onAnimationCancel(animator: Animator) = Unit

    override fun onAnimationEnd(animator: Animator) {
        // Sets the stored bounds so the indicator rests exactly at these positions, whatever the
        // last animated frame set.
        indicator.setIndicatorBounds(startPosition, endPosition)
    }
}
