/*
 * Moves the seek bar to each emitted progress value. A value of 0 is applied at once; any other
 * value is animated linearly over 300 ms.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Observer

class SeekBarProgressObserver<T>(
    private val owner: AudioPlayerSnippet
) : Observer<T> {
    override fun onChanged(t: T) {
        val progress = t as Int?
        if (progress == 0) {
            owner.seekBar?.progress = 0
        } else {
            // SeekAnimationEndListener re-zeroes the bar if playback reaches state 0 before the
            // animation ends.
            val animator = ObjectAnimator.ofInt(owner.seekBar, "progress", progress!!)
            animator.duration = 300
            animator.interpolator = LinearInterpolator()
            animator.addListener(SeekAnimationEndListener(owner))
            animator.start()
            owner.seekBar?.clearAnimation()
        }
    }
}
