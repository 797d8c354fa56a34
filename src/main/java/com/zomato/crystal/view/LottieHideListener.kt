/*
 * Hides a ZLottieAnimationView by setting it to GONE when its animation ends or is cancelled, so
 * it takes no layout space afterward. Start and repeat events are ignored.
 */
package com.zomato.crystal.view

import android.animation.Animator
import android.view.View
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView

class LottieHideListener(val animationView: ZLottieAnimationView) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        animationView.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {
        animationView.visibility = View.GONE
    }

    override fun onAnimationStart(animation: Animator) {}
}
