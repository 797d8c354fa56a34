/*
 * Hides the fragment's full-page confetti view when the animation it listens to ends. The other
 * callbacks do nothing.
 */
package com.library.zomato.ordering.postordercart.view

import android.animation.Animator
import android.view.View

class POCAnimatorListener(val fragment : POCFragment) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        fragment.fullPageConfettiView.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {

    }
}
