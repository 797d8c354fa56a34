/*
 * When playback reaches the end, stops the view model's one-second progress ticker and rewinds the
 * player to zero. It also shows the full duration as the time text, sets the state to stopped (-1)
 * and emits a stop analytics event tagged with the file path.
 */
package com.zomato.chatsdk.chatuikit.snippets.interaction

import android.media.MediaPlayer
import com.zomato.chatsdk.chatuikit.helpers.ChatDateUtils

class AudioCompletionListener(
    private val viewModel: ChatSdkAudioPlayerViewModel,
    private val filePath: String
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        viewModel.seekbarHandler.removeCallbacksAndMessages(null)
        viewModel.timeText.value = ChatDateUtils.formatTimer(viewModel.duration.value?.toLong()?: 0)
        viewModel.mediaPlayer.seekTo(0)
        viewModel.progress.value = 0
        viewModel.playbackState.value = -1 // STATE_STOPPED
        viewModel.analyticsEvent.value = "AUDIO_EVENT_STOP" to hashMapOf("file_path" to filePath)
    }
}
