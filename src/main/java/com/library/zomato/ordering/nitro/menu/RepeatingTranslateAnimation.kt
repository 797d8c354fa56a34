/*
 * Bounces targetView by acting as the listener for its own up and down animations. Each finished
 * leg starts the opposite one, and iterationCount rises after each down leg. From the start state
 * the order is up, down, up, down, then stop: two full cycles for maxRepeats 2.
 */
package com.library.zomato.ordering.nitro.menu

import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper

class RepeatingTranslateAnimation : Animation(), Animation.AnimationListener {

    private var targetView: ImageView? = null
    private var upAnimation: TranslateAnimation? = null
    private var downAnimation: TranslateAnimation? = null

    /**
     * Cleared by stopAnimations; while false, end callbacks are ignored.
     */
    internal var running = false

    private val spacing = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_alone)
    private val translationDistance = 20f
    private val maxRepeats = 2
    private val longDuration = 900L
    private val shortDuration = 500L
    private var iterationCount: Int = 0
    private var isMovingUp = true

    /**
     * Listeners are detached before cancel, because cancelling a started animation can fire
     * onAnimationEnd and re-enter this listener.
     */
    fun stopAnimations() {
        downAnimation?.setAnimationListener(null)
        upAnimation?.setAnimationListener(null)

        downAnimation?.cancel()
        upAnimation?.cancel()

        isMovingUp = false
        running = false
        iterationCount = 0
    }

    override fun onAnimationStart(animation: Animation?) {
        // nothing to do
    }

    override fun onAnimationEnd(animation: Animation?) {
        if (!running) {
            return
        }
        when {
            // With maxRepeats 2, this is true after the second down leg, when iterationCount is 1.
            !isMovingUp && iterationCount == (maxRepeats - 1) -> {
                stopAnimations()
            }
            isMovingUp -> {
                upAnimation?.cancel()
                targetView?.startAnimation(downAnimation)
                isMovingUp = false
            }
            else -> {
                // moving down
                downAnimation?.cancel()
                targetView?.startAnimation(upAnimation)
                isMovingUp = true
                iterationCount++
            }
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {
        // nothing to do
    }
}
