/*
 * Restarts the fragment's progressAnimator each time the watched animation ends while the video
 * data reports playing. A null view model or null data counts as not playing, and the other
 * callbacks do nothing.
 */
package com.application.zomato.newRestaurant.view.fragments

import android.animation.Animator

class PlaybackAnimationListener(private val fragment: MediaShowCaseFragment) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        val state = fragment.videoViewModel?.videoData
        if (state?.isPlaying == true) {
            fragment.progressAnimator?.start()
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
