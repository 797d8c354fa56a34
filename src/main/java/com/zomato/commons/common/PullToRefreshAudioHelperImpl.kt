/*
 * Plays a refresh sound through one MediaPlayer, created lazily and kept until the observed
 * lifecycle stops. The first call builds the player from a raw resource, and later calls reuse it.
 * ON_STOP releases the player, so the next call builds a new one. Failures are reported through
 * NetworkRegistry.communicator.
 */
package com.zomato.commons.common

import android.media.MediaPlayer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.NetworkRegistry

class PullToRefreshAudioHelperImpl : LifecycleObserver {

    private var mediaPlayer: MediaPlayer? = null

    fun playRefreshSound() {
        try {
            // MediaPlayer.create returns null when it cannot build a player; mp and the field then
            // stay null, so the next call tries again.
            val mp = mediaPlayer ?: MediaPlayer.create(
                ResourceHelper.context,
                R.raw.ui_refresh_feed
            ).also {
                mediaPlayer = it
            }

            // Pausing and seeking to 0 makes a tap during playback restart the sound from the
            // beginning.
            if (mp?.isPlaying == true) {
                mp.pause()
                mp.seekTo(0)
            }
            mp?.start()

        } catch (ex: Throwable) {
            // Releasing and dropping the player makes the next call create a fresh one.
            runCatching { mediaPlayer?.release() }
            mediaPlayer = null
            NetworkRegistry.communicator?.logAndPrintException(ex)
        }
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun doOnStop() {
        try {
            mediaPlayer?.release()
            // The released player must be dropped, because calling start on a released MediaPlayer
            // throws.
            mediaPlayer = null
        } catch (ex: Throwable) {
            NetworkRegistry.communicator?.logAndPrintException(ex)
        }
    }
}
