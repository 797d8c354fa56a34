/*
 * Restores a static icon when a Lottie animation ends: the end callback hides the Lottie view,
 * stops it, rewinds it and shows the icon. Start, repeat and cancel do nothing.
 */
package com.application.zomato.newRestaurant.viewmodel

import android.animation.Animator
import android.view.View
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView

class LottieFadeOutListener(iconView: ZIconFontTextView, val lottieView: ZLottieAnimationView) : Animator.AnimatorListener {

    val iconView: View = iconView

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        lottieView.visibility = View.INVISIBLE
        lottieView.cancelAnimation()
        // Rewinding to zero makes the next play start from the first frame.
        lottieView.progress = 0.0f
        iconView.visibility = View.VISIBLE
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }

}
