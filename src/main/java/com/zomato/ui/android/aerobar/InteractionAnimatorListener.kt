/*
 * When an animation ends, reports the expanded state fixed at construction to the optional state
 * callback, then clears the bar's isAnimating flag. The callback runs while the flag is still
 * true.
 */
package com.zomato.ui.android.aerobar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class InteractionAnimatorListener(
    val interaction: AeroBarStateCallback?,
    val aeroBar: MultiCardAeroBarView,
    val expanded: Boolean
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        interaction?.onVisibilityChanged(expanded)
        aeroBar.isAnimating = false
    }
}
