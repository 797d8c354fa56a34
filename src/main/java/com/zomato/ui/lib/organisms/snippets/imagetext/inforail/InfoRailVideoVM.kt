/*
 * Video view model for a rail item that keeps the binding's overlay frame and title in step with
 * play state, showing them while paused and hiding them while playing. Each pause or resume also
 * marks videoData as paused or not. Looping is always off and autoplay is disabled.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import android.view.View
import com.zomato.ui.lib.databinding.VideoSelectiveControlsRailItemBinding
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.AlternateVideoControlsVM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoInteractionListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoPlaybackControls

class InfoRailVideoVM(val binding: VideoSelectiveControlsRailItemBinding,
                      interactionListener: VideoInteractionListener?) : AlternateVideoControlsVM(interactionListener) {
    // Rail items never loop
    override fun setLooping(looping: Boolean) {
        // The argument is ignored, and false is always passed up.
        super.setLooping(false)
    }


    override fun pausePlayer() {
        videoData?.isPaused = true
        binding.frameLayout?.visibility = View.VISIBLE
        binding.titleTextView?.visibility= View.VISIBLE
        super.pausePlayer()
    }

    override fun resumePlayer() {
        videoData?.isPaused = false
        binding.frameLayout?.visibility = View.GONE
        binding.titleTextView?.visibility= View.GONE
        super.resumePlayer()
    }

    /**
     * Unlike pausePlayer, this leaves the overlay frame and title as they are and goes through the
     * shared playback-state helper.
     */
    override fun pausePlayback() {
        videoData?.isPaused = true
        VideoPlaybackControls.PlaybackControlsDefaults.applyPlaybackState(
            playbackControls = this,
            shouldPlay = false
        )
    }

    override fun resumePlayback() {
        videoData?.isPaused = false
        // This also hides the player's own overlay frame, which resumePlayer leaves alone.
        binding.layoutVideoBaseIncludeId?.playerView?.overlayFrameLayout?.visibility=View.GONE
        binding.frameLayout?.visibility = View.GONE
        binding.titleTextView?.visibility= View.GONE
        VideoPlaybackControls.PlaybackControlsDefaults.applyPlaybackState(
            playbackControls = this,
            shouldPlay = true
        )
    }

    override fun isAutoPlayEnabled(): Boolean {
        return false
    }


}
