/*
 * Keeps ZExpandCollapseLayout's animating flag matching its animator so no second move starts
 * mid-animation.
 */
package com.library.zomato.ordering.home.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class LayoutAnimatorListener(val layout: ZExpandCollapseLayout) : AnimatorListenerAdapter() {

    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        layout.animating = false

    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        layout.animating = false
        // Only a completed animation clears animType; a cancel leaves it, which restore checks
        // before restarting.
        layout.animType = ZExpandCollapseLayout.AnimType.NONE
    }

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        layout.animating = true
    }
}
