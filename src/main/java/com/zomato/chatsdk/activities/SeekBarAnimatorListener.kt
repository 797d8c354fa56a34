/*
 * When the seek bar animation ends, resets progress to 0 only if the playback state equals 0. A
 * null view model or state leaves the progress where it is.
 */
package com.zomato.chatsdk.activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.SeekBar

class SeekBarAnimatorListener(val activity: AudioInputBottomSheetChatSDKFragment, val mSeekBar: SeekBar) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)

        val isResumed = activity.audioPlayerViewModel?.playbackState?.value == 0

        if (isResumed) {
            mSeekBar.progress = 0
        }
    }
}
