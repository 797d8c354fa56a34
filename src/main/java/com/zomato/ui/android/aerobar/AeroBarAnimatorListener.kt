/*
 * Wraps another animator listener for the aero bar. Start events are passed on to it and repeats
 * are ignored. On end or cancel, the bar root's vertical translation is reset to zero, and the
 * wrapped listener is not called.
 */
package com.zomato.ui.android.aerobar

import android.animation.Animator

class AeroBarAnimatorListener(
        private val wrappedListener: Animator.AnimatorListener?,
        private val aeroBarView: AeroBarViewHolder,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        wrappedListener?.onAnimationStart(animation)
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        aeroBarView.rootView.translationY = 0f
    }

    override fun onAnimationCancel(animation: Animator) {
        aeroBarView.rootView.translationY = 0f
    }
}
