/*
 * Animator listener that dismisses its LottiePopUp when the animation ends or is cancelled, so the
 * popup closes either way; start and repeat are ignored.
 */
package com.zomato.ui.lib.utils

import android.animation.Animator

class LottieDismissListener(
    private val popUp: LottiePopUp
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        // do nothing
    }

    override fun onAnimationEnd(animation: Animator) {
        popUp.dismiss()
    }

    override fun onAnimationCancel(animation: Animator) {
        popUp.dismiss()
    }

    override fun onAnimationRepeat(animation: Animator) {
        // do nothing
    }
}
