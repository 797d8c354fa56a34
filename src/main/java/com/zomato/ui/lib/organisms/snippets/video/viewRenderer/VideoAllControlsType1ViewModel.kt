/*
 * Drives the all-controls video snippet by overriding the playback hooks of
 * VideoAllControlsType1VM. Each override updates the bound video data's paused flag or autoplay
 * config, then hands off to the base class or to the shared playback-controls defaults.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoInteractionListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoPlaybackControls

class VideoAllControlsType1ViewModel(
    interaction: VideoInteractionListener?
) : VideoAllControlsType1VM(interaction) {

    /**
     * Always false; nothing in this class assigns or reads it.
     */
    val autoPlay: Boolean
        get() = false

    override fun onVideoChanged() {
        pausePlayer()
    }

    override fun pausePlayback() {

        videoData?.isPaused = false
        videoData?.snippetVideoConfig?.autoplay = 1
        VideoPlaybackControls.PlaybackControlsDefaults.applyPlaybackState(this, true)
    }

    override fun resumePlayback() {
        videoData?.snippetVideoConfig?.autoplay = 0
        videoData?.isPaused = true
        VideoPlaybackControls.PlaybackControlsDefaults.applyPlaybackState(this, false)
    }

    /**
     * The base end handling runs first, then resumePlayback resets the state, the helper seeks
     * back to 0 and the thumbnail is shown again; with no helper the ?. call skips the seek.
     */
    override fun videoPlaybackEnded() {
        super.videoPlaybackEnded()
        resumePlayback()
        playerHelper?.seekTo(0L)
        setThumbnailHidden(false)
    }

    /**
     * The flag is set before the base pausePlayer runs, so the base code already sees it.
     */
    override fun pausePlayer() {
        videoData?.isPaused = true
        super.pausePlayer()
    }

    override fun resumePlayer() {
        videoData?.isPaused = false
        super.resumePlayer()
    }
}
