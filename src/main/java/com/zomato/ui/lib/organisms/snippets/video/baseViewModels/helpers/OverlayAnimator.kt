/*
 * Drives overlay animations on three views. fadeTo animates the alpha of playerView over 200 ms
 * and sets its visibility at the ends of the fade. The pulse methods pass fadeInView or
 * fadeOutView to ViewPulseAnimator. animateControls fades playerView in and then out after a
 * delay. runningSet holds the current control set, so a call made while that set is still running
 * is ignored.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.view.View
import com.zomato.ui.atomiclib.utils.rv.helper.ViewAnimations

class OverlayAnimator(
    val playerView: View,
    val fadeInView: View,
    val fadeOutView: View
) : OverlayAnimation {

    /**
     * Shows the view before a fade to 1 and hides it after a fade to 0; any other target alpha
     * leaves visibility unchanged.
     */
    class AlphaVisibilityListener(private val view: View, private val alpha: Float) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            if (alpha == 0f) view.setVisibility(View.GONE)
        }

        override fun onAnimationStart(animation: Animator) {
            if (alpha == 1f) view.setVisibility(View.VISIBLE)
        }
    }

    var runningSet: AnimatorSet? = null

    override fun fadeTo(alpha: Float) {
        playerView.animate().alpha(alpha).setListener(AlphaVisibilityListener(playerView, alpha))
            .setDuration(200L).start()
    }

    override fun pulseFadeIn() {
        ViewPulseAnimator.pulse(fadeInView)
    }

    override fun pulseFadeOut() {
        ViewPulseAnimator.pulse(fadeOutView)
    }

    override fun animateControls(duration: Long, startDelay: Long) {
        // A set that is still running makes this call a no-op, so its delay is not restarted.
        if (runningSet?.isRunning == true) {
            return
        }

        runningSet?.cancel()
        runningSet = null

        val set = AnimatorSet()
        runningSet = set
        val fadeIn = ViewAnimations.FACTORY.fadeIn(playerView, duration)
        val fadeOut = ViewAnimations.FACTORY.fadeOut(playerView, duration, true)
        // Both animators start together, so with the defaults the fade-in runs from 0 to 200 ms
        // and the fade-out begins at 2000 ms.
        fadeOut.startDelay = startDelay
        set.playTogether(fadeIn, fadeOut)
        runningSet?.start()
    }

}
