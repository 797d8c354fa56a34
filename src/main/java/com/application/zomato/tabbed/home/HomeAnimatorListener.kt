/*
 * Shows the bottom navigation container as soon as the animation starts, so it is visible while
 * the animation runs; cancel, end and repeat do nothing.
 */
package com.application.zomato.tabbed.home

import android.animation.Animator
import android.view.View

class HomeAnimatorListener(private val activity: HomeActivity) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        activity.binding.bottomNavigationBarContainer.visibility = View.VISIBLE
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
