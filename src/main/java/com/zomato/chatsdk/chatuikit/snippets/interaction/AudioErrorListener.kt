/*
 * On a player error, sets the shared playback state to -2, which togglePlayback treats as a state
 * that asks for a retry.
 */
package com.zomato.chatsdk.chatuikit.snippets.interaction

import android.media.MediaPlayer

class AudioErrorListener(private val viewModel: ChatSdkAudioPlayerViewModel) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        // No failure event is logged only when the error is exactly the unknown/system pair.
        if (what != MediaPlayer.MEDIA_ERROR_UNKNOWN || extra != MediaPlayer.MEDIA_ERROR_SYSTEM) {
            viewModel.analyticsEvent.value = "AUDIO_EVENT_PLAY_FAILED" to hashMapOf(
                "mp" to mp.toString(),
                "what" to what.toString(),
                "extra" to extra.toString()
            )
        }
        viewModel.playbackState.value = -2
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener.
        return true
    }
}
