/*
 * Sets the animation view to GONE when its animation ends or is cancelled, and accepts a null
 * view, in which case both events do nothing.
 */
package com.zomato.crystal.view

import android.animation.Animator
import android.view.View
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView

class NullSafeLottieHideListener(val animationView: ZLottieAnimationView?) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        animationView?.let {
            it.visibility = View.GONE
        }
    }

    /**
     * Cancel is handled the same as end, so an interrupted animation also hides the view.
     */
    override fun onAnimationCancel(animation: Animator) {
        animationView?.let {
            it.visibility = View.GONE
        }
    }

    override fun onAnimationStart(animation: Animator) {}
}
