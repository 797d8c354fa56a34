package com.library.zomato.ordering.nitro.menu

import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper

/**
 * Sweeps a shine image across the menu snackbar: a forward pass, then a reverse pass, repeated
 * while running. MenuButton builds the image and both animations and sets this as their listener.
 */
class ShineAnimation : Animation.AnimationListener {

    var shineImageView: ImageView? = null
    var forwardAnimation: TranslateAnimation? = null
    var reverseAnimation: TranslateAnimation? = null

    val shineWidth: Int = ResourceHelper.getDimensionPixelSize(R.dimen.size_40)
    val shineRotation: Float = 20f
    val animationDuration: Long = 1000L
    val startOffset: Long = 1000L

    var forwardPass = true
    var running = false

    fun stopAnimations() {
        // Listeners go first, so the cancel below does not start the next pass.
        forwardAnimation?.setAnimationListener(null)
        reverseAnimation?.setAnimationListener(null)
        forwardAnimation?.cancel()
        reverseAnimation?.cancel()
        shineImageView?.clearAnimation()
        forwardPass = true
        running = false
    }

    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        if (!running) {
            return
        }
        if (forwardPass) {
            forwardPass = false
            shineImageView?.startAnimation(reverseAnimation)
        } else {
            forwardPass = true
            shineImageView?.startAnimation(forwardAnimation)
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
