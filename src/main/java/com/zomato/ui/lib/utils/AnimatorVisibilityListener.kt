/*
 * Shows the view while the animator runs and hides it with GONE when the animation ends or is
 * cancelled. On start it also sets the animator's start delay to 0, so any later start of the same
 * animator begins at once.
 */
package com.zomato.ui.lib.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

class AnimatorVisibilityListener(val view: View, val animator: ObjectAnimator) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {
        view.visibility = View.GONE
    }

    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
        animator.startDelay = 0 // reset the animation delay
    }
}
