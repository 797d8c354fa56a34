/*
 * Hides a view while a Lottie animation plays over it: the target view goes at start, and at the
 * end the Lottie view is hidden, stopped and rewound before the target shows again.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.animation.Animator
import android.view.View
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView

class LottieFadeAnimatorListener(
    val targetView: View,
    val lottieView: ZLottieAnimationView,
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        targetView.visibility = View.GONE
    }

    override fun onAnimationEnd(animation: Animator) {
        lottieView.visibility = View.GONE
        lottieView.cancelAnimation()
        // Progress 0 rewinds to the first frame, so a later play starts from the beginning.
        lottieView.progress = 0F
        targetView.visibility = View.VISIBLE
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
