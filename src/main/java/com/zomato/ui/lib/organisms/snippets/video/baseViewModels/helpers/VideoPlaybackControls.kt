/*
 * Contract for view models that drive playback controls: seekbar state, fullscreen, lock, tap and
 * seek listeners, overlay animation, and runnables to show and hide the controls. Several members
 * have defaults. applyPlaybackState turns a play or pause request into player calls plus
 * analytics.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

interface VideoPlaybackControls : ZExoSeekbar.SeekbarListener {

    fun setFullscreen(fullscreen: Boolean)

    fun setSeekbarState(seekbarData: ZExoSeekbar.SeekbarData)

    fun getSeekbarState(): ZExoSeekbar.SeekbarData

    fun setVideoTitle(title: String)

    /**
     * By default this only delegates to VideoPreferences.setMuted.
     */
    fun setMuted(muted: Boolean) = VideoPreferences.setMuted(muted)

    fun seekTo(position: Long?)

    fun resumePlayback()

    /**
     * Returning false makes a single tap show the controls instead of toggling playback.
     */
    fun canTogglePlayback(): Boolean = true

    fun pausePlayback()

    fun isLocked(): Boolean

    fun isInFullscreen(): Boolean

    fun getOnLeftTapListener(): ((ZExoSeekbar.SeekbarData) -> Unit)?

    fun getOnRightTapListener(): ((ZExoSeekbar.SeekbarData) -> Unit)?

    fun getRewindListener(): ((ZExoSeekbar.SeekbarData) -> Unit)?

    fun getForwardListener(): ((ZExoSeekbar.SeekbarData) -> Unit)?

    fun getOnPlaybackProgressListener(): ((BaseVideoData, Long) -> Unit)? = null

    fun getOverlayAnimation(): OverlayAnimation?

    fun getHideControlsRunnable(): Runnable?

    fun getShowControlsRunnable(): Runnable? = null

    fun getAutoHideControls(): Boolean

    object PlaybackControlsDefaults {
        fun applyPlaybackState(playbackControls: VideoPlaybackControls, shouldPlay: Boolean) {
            // Casts to both BaseVideoVM and VideoAllControlsType1VM, so callers must pass an
            // object that is both.
            val baseVideoVM: BaseVideoVM = playbackControls as BaseVideoVM
            // isPaused is set to the opposite of shouldPlay before the player is touched, so it is
            // stored even when playerHelper is null.
            baseVideoVM.videoData?.isPaused = shouldPlay.not()
            if (shouldPlay) {
                baseVideoVM.playerHelper?.container?.resumePlayback()
                (playbackControls as VideoAllControlsType1VM).let {
                    it.resumePlayer()
                    // isMute is passed as false for both the play and the pause report.
                    VideoAnalyticsCallbacks.VideoAnalyticsDefaults.trackPlayPause(it, true, false)
                }
            } else {
                (playbackControls as VideoAllControlsType1VM).let {
                    it.pausePlayer()
                    VideoAnalyticsCallbacks.VideoAnalyticsDefaults.trackPlayPause(it, false, false)
                }
            }
        }
    }
}
