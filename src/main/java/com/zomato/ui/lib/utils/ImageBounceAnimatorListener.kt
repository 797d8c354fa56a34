/*
 * Listens for another animator to end, then starts a bounce-interpolated set that scales the
 * rounded image back to its normal size on both axes over 700 ms.
 */
package com.zomato.ui.lib.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.animation.BounceInterpolator
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations

class ImageBounceAnimatorListener(private val imageView: ZRoundedImageView) : Animator.AnimatorListener {
    /**
     * Scaling X and Y together in one set keeps the image in proportion while it settles.
     */
    override fun onAnimationEnd(animation: Animator) {
        AnimatorSet().apply {
            interpolator = BounceInterpolator()
            playTogether(
                ViewAnimations.scaleX(imageView,700L,1f),
                ViewAnimations.scaleY(imageView,700L,1f)
            )
            start()
        }
    }

    /**
     * The start, cancel and repeat callbacks have empty bodies, so a cancelled animation starts no
     * bounce.
     */
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
