/*
 * Once asynchronous preparation finishes, publishes the track length and a zero position, sets the
 * state to stopped, and starts playback if autoPlay was asked for and the player is not already
 * playing.
 */
package com.zomato.chatsdk.chatuikit.snippets.interaction

import android.media.MediaPlayer
import com.zomato.chatsdk.chatuikit.helpers.ChatDateUtils

class AudioPreparedListener(
    private val viewModel: ChatSdkAudioPlayerViewModel,
    private val autoPlay: Boolean
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        val totalDuration = viewModel.mediaPlayer.duration
        // MediaPlayer reports -1 when no duration is available; in that case nothing is published
        // and autoPlay is skipped.
        if (totalDuration != -1) {
            viewModel.progress.value = 0
            viewModel.duration.value = totalDuration
            viewModel.timeText.value = ChatDateUtils.formatTimer(totalDuration.toLong())
            viewModel.playbackState.value = -1 // STATE_STOPPED
            
            if (autoPlay && !viewModel.mediaPlayer.isPlaying) {
                viewModel.play()
            }
        }
    }
}
