/*
 * Plays a one-second pulse on a view. A view animation fades it from its current alpha up to fully
 * opaque and then down to transparent. At the same time, a property animation scales it
 * horizontally to 1.2 and back. The view is made visible when the fade starts and gone when it
 * ends.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet

object ViewPulseAnimator {
    fun pulse(view: View?) {
        if (view == null) return
        // Clears any pulse still running, so a repeated call restarts from the beginning.
        view.clearAnimation()
        val animationSet = AnimationSet(true)

        val fadeIn = AlphaAnimation(view.alpha, 1f)
        fadeIn.duration = 500L
        fadeIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                view.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
                // no-op
            }

            override fun onAnimationRepeat(animation: Animation?) {
                // no-op
            }
        })

        val fadeOut = AlphaAnimation(1f, 0f)
        // With a 500 ms offset, the fade-out starts as the fade-in ends: fading in from 0 to 500
        // ms and out from 500 to 1000 ms.
        fadeOut.startOffset = 500L
        fadeOut.duration = 500L
        fadeOut.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                // no-op
            }

            override fun onAnimationEnd(animation: Animation?) {
                view.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation?) {
                // no-op
            }
        })

        animationSet.addAnimation(fadeIn)
        animationSet.addAnimation(fadeOut)
        view.startAnimation(animationSet)


        // The scale runs from 1 to 1.2 in 500 ms and back to 1 in another 500 ms, matching the
        // fade timing.
        val scaleX = 1.2f
        val halfDur = 500L
        view.scaleX = 1f
        view.animate()
            .scaleX(scaleX)
            .setDuration(halfDur)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.scaleX = scaleX
                    // Clearing the listener stops the reverse animation from calling this callback
                    // again when it ends, which would loop the pulse.
                    view.animate().scaleX(1.0f).setDuration(halfDur).setListener(null).start()
                }
            }).start()
    }
}
