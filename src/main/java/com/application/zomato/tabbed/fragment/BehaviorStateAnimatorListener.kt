/*
 * Keeps a custom behavior's state in step with an animator, marking it as animating when the
 * animation starts and as hidden when it ends.
 */
package com.application.zomato.tabbed.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class BehaviorStateAnimatorListener(
    private val behavior: CustomBehavior
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        behavior.currentState = CustomBehavior.CURRENT_STATE.HIDDEN
    }

    override fun onAnimationStart(animation: Animator) {
        behavior.currentState = CustomBehavior.CURRENT_STATE.ANIMATING
    }
}
