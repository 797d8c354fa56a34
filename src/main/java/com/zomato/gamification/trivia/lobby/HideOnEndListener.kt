/*
 * Hides the Lottie view by setting it GONE once its animator ends; Animator also calls
 * onAnimationEnd after a cancel, so a cancelled animation hides it too.
 */
package com.zomato.gamification.trivia.lobby

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView

class HideOnEndListener(
    private val view: ZLottieAnimationView
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.visibility = View.GONE
    }
}
