/*
 * Runs the same cleanup whether the animation is cancelled or ends: it makes the full floating
 * video view opaque, resumes video index 1, hides the other floating view and clears the
 * activity's current animator.
 */
package com.application.zomato.tabbed.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class HomeFadeOutListener(val activity: HomeActivity): AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) {
        activity.binding.floatingVideoFullBinding.root.alpha = 1f
        activity.resumeVideoByIndex(1)
        activity.binding.floatingVideoBinding.root.visibility = View.GONE
        activity.currentAnimator = null
    }

    override fun onAnimationEnd(animation: Animator) {
        activity.binding.floatingVideoFullBinding.root.alpha = 1f
        activity.resumeVideoByIndex(1)
        activity.binding.floatingVideoBinding.root.visibility = View.GONE
        activity.currentAnimator = null
    }


}
