package com.application.zomato.tabbed.home

import android.animation.Animator
import android.view.View

class BindingHideAnimatorListener(val activity: HomeActivity) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        // This runs once the animation ends. GONE also removes the view's space from the layout.
        activity.binding.bottomNavigationBarContainer.visibility = View.GONE
    }

    override fun onAnimationStart(animation: Animator) {
        // Can add logic in case of need.
    }

    override fun onAnimationCancel(animation: Animator) {
        // Can add logic in case of need.
    }

    override fun onAnimationRepeat(animation: Animator) {
        // Can add logic in case of need.
    }
}
