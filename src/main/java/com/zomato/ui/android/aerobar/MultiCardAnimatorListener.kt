/*
 * When an animation ends, clears isAnimating first. Then, only if the bar's data holds exactly two
 * items, reports a collapse to the weak callback. Finally it passes the fixed expanded state to
 * the optional interaction.
 */
package com.zomato.ui.android.aerobar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class MultiCardAnimatorListener(
    val interaction: AeroBarStateCallback?,
    val aeroBar: MultiCardAeroBarView,
    val expanded: Boolean
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        aeroBar.isAnimating = false
        val flag = aeroBar.data?.items?.size == 2 && aeroBar.data != null

        if (flag) {
            aeroBar.callbackRef?.get()?.onExpandStateChanged(
                false)
        }

        interaction?.onVisibilityChanged(expanded)
    }
}
