package com.zomato.sushilib.utils.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * An animation callback that reports at the end of the animation whether it has been cancelled.
 */
class AnimationResultListener(private val callback: (Boolean) -> Unit): AnimatorListenerAdapter() {
    private var cancelled: Boolean = false

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    /**
     * This is also called after a cancel, so the callback runs once per run and gets true if that
     * run was cancelled.
     */
    override fun onAnimationEnd(animation: Animator) {
        callback(cancelled)
    }

    /**
     * Resets the flag so a reused listener does not report an earlier run's cancel.
     */
    override fun onAnimationStart(animation: Animator) {
        cancelled = false
    }
}
