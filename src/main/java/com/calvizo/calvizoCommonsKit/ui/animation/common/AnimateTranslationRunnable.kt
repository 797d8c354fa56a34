/*
 * When run, starts a one-second fast-out-slow-in animation of the view's translationY to the given
 * value and reports its lifecycle to the listener; the ViewPropertyAnimator starts without an
 * explicit start call.
 */
package com.calvizo.calvizoCommonsKit.ui.animation.common

import android.animation.Animator
import android.view.View

class AnimateTranslationRunnable(
    private val translationY: Float,
    private val animationListener: Animator.AnimatorListener,
    private val view: View,
) : Runnable {

    private val duration: Long = 1000

    override fun run() {
        view.animate().setDuration(duration).setInterpolator(androidx.interpolator.view.animation.FastOutSlowInInterpolator())
            .translationY(translationY)
            .setListener(animationListener)
    }
}
