/*
 * Once the MediaPlayer is prepared, publishes the track length to the audio view model. The seek
 * position goes to 0, total milliseconds go to seekEvents, formatted whole seconds go to
 * playerEvents, and then isPrepared is set.
 */
package com.zomato.crystal.viewmodel

import android.media.MediaPlayer
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineBinder
import kotlin.math.ceil

class AudioPlayerPreparedListener(private val type: AudioPlayerViewModel) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(mp: MediaPlayer) {
        with(type) {
            val totalDuration = mediaPlayer.duration
            // MediaPlayer reports -1 when no duration is available; in that case nothing is
            // published and isPrepared is left unchanged.
            if (totalDuration != -1) {
                seekPosition.value = 0
                seekEvents.value = totalDuration
                playerEvents.value =
                    TimelineBinder.formatDuration(ceil(totalDuration / 1000.0).toLong())
                isPrepared = true
            }
        }
    }
}
