/*
 * Keeps AnimationData.lottiePlayedCount as a play count: start sets it to 1 and each repeat adds
 * one, so two repeats leave 3. With null AnimationData every callback does nothing.
 */
package com.zomato.ui.lib.utils

import android.animation.Animator
import com.zomato.ui.atomiclib.data.image.AnimationData

class LottieRepeatTracker(private val animationData: AnimationData?) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        animationData?.lottiePlayedCount = 1
    }

    override fun onAnimationRepeat(animation: Animator) {
        animationData?.let {
            it.lottiePlayedCount = it.lottiePlayedCount.plus(1)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        // do nothing
    }

    override fun onAnimationCancel(animation: Animator) {
        // do nothing
    }
}
