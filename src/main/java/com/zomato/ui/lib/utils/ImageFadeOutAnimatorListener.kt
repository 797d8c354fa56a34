/*
 * When the observed animator ends, slides the rounded image vertically to a translation of zero
 * over 700 ms with a bounce interpolator; the other three callbacks do nothing.
 */
package com.zomato.ui.lib.utils

import android.animation.Animator
import android.view.animation.BounceInterpolator
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations

class ImageFadeOutAnimatorListener(private val imageView: ZRoundedImageView) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        // Translating to 0f puts the image back at its laid-out position, whatever offset the
        // earlier animation left.
        ViewAnimations.translateY(
            imageView,
            700L,
            BounceInterpolator(),
            0f).start()
    }

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
