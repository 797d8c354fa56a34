/*
 * When the animation ends, runs the given callback if there is one. Otherwise, if resumePip is set
 * and a mini video view model exists, it pauses the PiP helper's playback when its last state is
 * 3.
 */
package com.application.zomato.tabbed.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import pip.PipGestureHelper

class PipAnimEndListener(
    val callback: (() -> Unit)?,
    val resumePip: Boolean,
    val activity: HomeActivity
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (callback != null) {
            callback?.invoke()
        } else if (resumePip && activity.miniVideoViewModel != null) {
            PipGestureHelper.instance?.also {
                if (it.lastPlaybackState == 3) {
                    it.pausePlayback()
                }
            }
        }
    }

}
