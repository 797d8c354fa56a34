/*
 * Makes the view visible when the watched animation starts and gone when it ends, then starts
 * blinkAnimator again after an 800 ms delay; if the listener is attached to blinkAnimator itself,
 * each end restarts it and the blink repeats.
 */
package com.library.zomato.ordering.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View

class BlinkAnimatorListener(
    private val blinkView: View,
    private val blinkAnimator: ObjectAnimator,
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        blinkView.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        blinkView.visibility = View.GONE
        blinkAnimator.startDelay = 800L
        blinkAnimator.start()
    }
}
