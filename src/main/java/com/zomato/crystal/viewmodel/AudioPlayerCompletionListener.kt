/*
 * Resets the audio player view model's playback UI when the MediaPlayer finishes. It stops pending
 * seekbar work, shows the full track length as text, rewinds the seek position to 0 and sets
 * playbackState to -1.
 */
package com.zomato.crystal.viewmodel

import android.media.MediaPlayer
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineBinder
import kotlin.math.ceil

class AudioPlayerCompletionListener(private val type: AudioPlayerViewModel) : MediaPlayer.OnCompletionListener {

    override fun onCompletion(mp: MediaPlayer) {
        with(type) {
            val totalDuration = mediaPlayer.duration
            // A null token removes every pending callback and message queued on seekbarHandler.
            seekbarHandler.removeCallbacksAndMessages(null)
            if (totalDuration != -1) {
                playerEvents.value =
                    TimelineBinder.formatDuration(ceil(totalDuration / 1000.0).toLong())
            }
            seekPosition.value = 0
            playbackState.value = -1
        }
    }
}
