/*
 * Each animation frame moves one edge of an indicator while the other edge stays fixed.
 */
package com.application.zomato.tabbed.bottomnavigationbar

import android.animation.ValueAnimator

internal class IndicatorUpdateListener(
    private val indicator: BottomNavigationBarIndicator,
    private val previousPosition: Float,
    private val targetPosition: Float,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Any value that is not a Float becomes 0f.
        val value = animation.animatedValue as? Float ?: 0f
        when {
            // For example, with previousPosition 10 and currentX 50, the start edge tracks the
            // value and the end stays at targetPosition; otherwise the end edge tracks it.
            previousPosition < indicator.currentX -> {
                indicator.setIndicatorBounds(value, targetPosition)
            }
            else -> {
                indicator.setIndicatorBounds(previousPosition, value)
            }
        }
    }
}
