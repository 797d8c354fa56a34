/*
 * View model for the showcase video that overrides several base behaviours. Buffering and looping
 * are forced off, and the player, expand and mute visibilities return a constant 8. Pausing and
 * resuming stamp watch times and the paused flag on videoData before delegating to the base class.
 * When playback ends, it notifies a weakly held completion listener, gated by checkPlayable.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoPlaybackControls
import android.view.View
import com.library.zomato.ordering.searchv14.filterv14.InterceptTouchListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.AlternateVideoControlsVM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.OverlayAnimation
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.OverlayAnimator
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoInteractionListener
import java.lang.ref.WeakReference

class VideoShowcaseVM(
    controlsViewGroup: View,
    rewindIcon: View,
    forwardIcon: View,
    videoInteractionListener: VideoInteractionListener? = null,
    var listenerRef: WeakReference<VideoShowcaseVR.VideoCompletionListener>? = null
) : AlternateVideoControlsVM(videoInteractionListener) {
    /**
     * Passed together with contentTitle to the completion listener; both stay empty until they are
     * set.
     */
    var contentId: String = ""
    var contentTitle: String = ""
    /**
     * Gate for the completion callback; the default lets every ended playback notify the listener.
     */
    var checkPlayable: () -> Boolean = { true }
    var controlsHelper: OverlayAnimation = OverlayAnimator(controlsViewGroup, rewindIcon, forwardIcon)
    var touchListener2: View.OnTouchListener = InterceptTouchListener(2)

    override fun pausePlayer() {
        // Stamps the end of the watch interval; resumePlayer opens the next interval through
        // startWatchTime.
        videoData?.endWatchTime = System.currentTimeMillis()
        videoData?.isPaused = true
        super.pausePlayer()
    }

    override fun resumePlayer() {
        videoData?.startWatchTime = System.currentTimeMillis()
        videoData?.isPaused = false
        super.resumePlayer()
    }

    override fun setBuffering(buffering: Boolean) {
        // Ignores the argument and always passes false to the base class.
        super.setBuffering(false)
    }

    override fun pausePlayback() {
        videoData?.isPaused = false
        VideoPlaybackControls.PlaybackControlsDefaults.applyPlaybackState(this, true)
    }

    override fun resumePlayback() {
        videoData?.isPaused = true
        VideoPlaybackControls.PlaybackControlsDefaults.applyPlaybackState(this, false)
    }

    override fun getTouchListener(): View.OnTouchListener = touchListener2

    override fun setLooping(looping: Boolean) {
        // As in setBuffering, the requested value is discarded and false is passed instead.
        super.setLooping(false)
    }

    override fun getOverlayAnimation(): OverlayAnimation = controlsHelper

    override val playerVisibility: Int
        get() = 8

    override val expandableVisibility: Int
        get() = 8

    override val muteVisibility: Int
        get() = 8

    override fun videoPlaybackEnded() {
        // Fire the completion listener if the video is allowed to complete.
        if (checkPlayable.invoke()) {
            val ref = listenerRef
            if (ref != null) {
                val listener = ref.get()
                if (listener != null) {
                    listener.onVideoCompleted(contentTitle, contentId)
                }
            }
        }
        super.videoPlaybackEnded()
    }
}
