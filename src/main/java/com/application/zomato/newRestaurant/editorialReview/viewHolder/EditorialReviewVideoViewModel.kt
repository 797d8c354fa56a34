/*
 * Video view model for editorial review videos; it extends AlternateVideoControlsVM and passes the
 * tracking listener up to it. pausePlayer and resumePlayer set the isPaused flag on videoData
 * before calling the base class. pausePlayback and resumePlayback also set that flag, but then
 * apply the play state through PlaybackControlsDefaults rather than through the base methods.
 */
package com.application.zomato.newRestaurant.editorialReview.viewHolder

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoPlaybackControls
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.AlternateVideoControlsVM

class EditorialReviewVideoViewModel(
    interaction: EditorialReviewVideoVH.VideoTrackingListener?,
) : AlternateVideoControlsVM(interaction) {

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
        VideoPlaybackControls.PlaybackControlsDefaults.applyPlaybackState(playbackControls = this, shouldPlay = false)
    }

    override fun resumePlayback() {
        videoData?.isPaused = true
        VideoPlaybackControls.PlaybackControlsDefaults.applyPlaybackState(playbackControls = this, shouldPlay = true)
    }
}
