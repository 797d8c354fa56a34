/*
 * View model for the selective-controls snippet. It adds an autoplay flag copied from the renderer
 * and overrides the pause and resume hooks of AlternateVideoControlsVM. Each hook sets the video
 * data's paused flag, then calls the base class or the shared playback-controls defaults.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.AlternateVideoControlsVM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoPlaybackControls
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.VideoSelectiveControlsType1VR.VideoSelectiveControlsTracker

class VideoSelectiveControlsType1ViewModel(type1VR: VideoSelectiveControlsType1VR, listener: VideoSelectiveControlsTracker?) : AlternateVideoControlsVM(listener) {

    /**
     * The setter is exposed to Java as setAutoPlayFlag; later changes to the renderer's autoPlay
     * do not reach this copy.
     */
    @set:JvmName("setAutoPlayFlag")
    var autoPlay: Boolean = type1VR.autoPlay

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
        VideoPlaybackControls.PlaybackControlsDefaults.applyPlaybackState(this, true)
    }

    override fun resumePlayback() {
        videoData?.isPaused = true
        VideoPlaybackControls.PlaybackControlsDefaults.applyPlaybackState(this, false)
    }
}
