/*
 * Extends the all-controls video view model for the full-screen page. Each pause and resume
 * override sets videoData.isPaused and then delegates to the base player call. Seeks record the
 * current second and report onPlaybackStarted while the player is not locked. A reset reports the
 * last recorded second through onSecondElapsed.
 */
package com.library.zomato.ordering.fullScreenVideoType1.domain

import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoInteractionListener
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data

class FullScreenVideoSnippetVM(playerView: PlayerView, videoData: VideoAllControlsType1Data, playbackInfo: PlaybackInfo, callback: FullScreenVideoCallback?): NonContainerVideoAllControlsType1VM(
    playerView, videoData, playbackInfo, callback
) {

    /**
     * Starts as the same callback passed to the base constructor, and reassigning it changes only
     * what this class notifies.
     */
    var callback: FullScreenVideoCallback? = callback

    var currentSecond: Int? = null

    interface FullScreenVideoCallback: VideoInteractionListener {
        fun onSecondElapsed(second: Int)
        fun onPlaybackStarted()
    }

    override fun pausePlayer() {
        videoData?.isPaused = true
        super.pausePlayer()
    }

    override fun resumePlayer() {
        videoData?.isPaused = false
        super.resumePlayer()
    }

    override fun pausePlayback() {
        videoData?.isPaused = false
        super.pausePlayback()
    }

    override fun onReset() {
        super.onReset()
        currentSecond?.let {
            callback?.onSecondElapsed(second = it)
        }
    }

    override fun resumePlayback() {
        videoData?.isPaused = true
        super.resumePlayback()
    }

    override fun seekTo(milliseconds: Long?) {
        // Milliseconds are divided by 1000 and truncated, so 2500 ms gives second 2. A null seek
        // clears currentSecond and skips the callback.
        currentSecond = milliseconds?.div(1000)?.toInt()
        currentSecond?.let {
            if(!isLocked()) {
                callback?.onPlaybackStarted()
            }
        }
        super.seekTo(milliseconds)
    }

}
