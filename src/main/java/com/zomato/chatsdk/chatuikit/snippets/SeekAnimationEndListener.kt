/*
 * When a progress animation ends, resets the seek bar to 0 if playback is then in state 0, undoing
 * progress animated after the reset.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class SeekAnimationEndListener(private val owner: AudioPlayerSnippet) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        val playbackState = owner.interactionListener?.playbackState?.value

        if (playbackState == 0) {
            owner.seekBar?.progress = 0
        }
    }
}
