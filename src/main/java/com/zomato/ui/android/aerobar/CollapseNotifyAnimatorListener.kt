/*
 * When an animation ends, tells the bar's weakly held callback that it is collapsed, then clears
 * isAnimating.
 */
package com.zomato.ui.android.aerobar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class CollapseNotifyAnimatorListener(val aeroBar: MultiCardAeroBarView): AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        aeroBar.callbackRef?.get()?.onExpandStateChanged(false)
        aeroBar.isAnimating = false
    }
}
