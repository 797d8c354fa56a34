/*
 * Keeps the audio snippet's controls in step with the playback state. Each emitted state sets the
 * play button's icon text and toggles which of the play button, stop button and progress bar is
 * visible. It then replaces the seek bar's touch listener, so seeking is allowed or blocked for
 * that state.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.crystal.data.ResourceHelper

class PlaybackStateObserver<T>(
    private val owner: AudioPlayerSnippet
) : Observer<T> {
    override fun onChanged(t: T) {
        // A null state falls to the else branch, the same as 0 or any unlisted value.
        val playbackState = t as Int?

        when (playbackState) {
            1 -> {
                owner.playButton?.text = ResourceHelper.getString(R.string.icon_font_mer_pause)
                // onAudioPlayed fires only on state 1, and only when audio data is set.
                owner.currentAudioData?.let { audioData ->
                    owner.interaction?.onAudioPlayed(audioData)
                }
                owner.playButton?.visibility = View.VISIBLE
                owner.stopButton?.visibility = View.GONE
                owner.progressBar?.visibility = View.GONE
            }

            // State 99 is the only one that hides the play button and shows stop and progress
            // instead.
            99 -> {
                owner.playButton?.text = ResourceHelper.getString(R.string.icon_font_square_box)
                owner.playButton?.visibility = View.GONE
                owner.stopButton?.visibility = View.VISIBLE
                owner.progressBar?.visibility = View.VISIBLE
            }

            -2 -> {
                owner.playButton?.text = ResourceHelper.getString(R.string.icon_font_download)
                owner.playButton?.visibility = View.VISIBLE
                owner.stopButton?.visibility = View.GONE
                owner.progressBar?.visibility = View.GONE
            }

            else -> {
                owner.playButton?.text = ResourceHelper.getString(R.string.icon_font_play)
                owner.playButton?.visibility = View.VISIBLE
                owner.stopButton?.visibility = View.GONE
                owner.progressBar?.visibility = View.GONE
            }
        }

        // A new listener is built on every change because it captures this state value; it
        // consumes touches for -2 and 99.
        owner.seekBar?.setOnTouchListener(TouchConsumeListener(playbackState))
    }
}
