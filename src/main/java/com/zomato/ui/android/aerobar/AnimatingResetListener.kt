/*
 * Attached to an animator, this clears the bar's isAnimating flag in onAnimationEnd, which Android
 * also calls after a cancel.
 */
package com.zomato.ui.android.aerobar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimatingResetListener(val aeroBar: MultiCardAeroBarView): AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        aeroBar.isAnimating = false
    }
}
