/*
 * Reports play and pause analytics. Implementers expose optional play, pause and video-changed
 * listeners. trackPlayPause forwards to a shared default, which calls the matching listener and
 * then sends a tracking event.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers

import com.zomato.crystal.data.ResourceHelper
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

interface VideoAnalyticsCallbacks {

    fun getOnPlayListener(): ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)?
    fun getOnPauseListener(): ((BaseVideoData, Long, Long, Boolean, Boolean) -> Unit)?
    fun getOnVideoChangedListener(): ((BaseVideoData) -> Unit)?

    fun trackPlayPause(isPlaying: Boolean, isMute: Boolean) =
        VideoAnalyticsDefaults.trackPlayPause(this, isPlaying, isMute)

    object VideoAnalyticsDefaults {
        fun trackPlayPause(
            analyticsCallbacks: VideoAnalyticsCallbacks,
            isPlaying: Boolean,
            isMute: Boolean
        ) {
            // The cast assumes the implementer is a BaseVideoVM; any other implementer throws
            // ClassCastException here.
            val videoVM = analyticsCallbacks as BaseVideoVM
            // Without video data nothing is reported: no listener call and no tracking event.
            val videoData = videoVM.videoData ?: return
            val url = videoVM.videoData?.url
            // A missing position or duration is passed to the listener as 0.
            val curPos = videoVM.playerHelper?.getPlaybackInfo()?.resumePosition
            val duration = videoVM.playerHelper?.getDuration()
            val isAutoplay = VideoPreferences.autoPlay
            if (isPlaying)
                analyticsCallbacks.getOnPlayListener()
                    ?.invoke(videoData, curPos ?: 0, duration ?: 0, isMute, isAutoplay)
            else
                analyticsCallbacks.getOnPauseListener()
                    ?.invoke(videoData, curPos ?: 0, duration ?: 0, isMute, isAutoplay)
            // var4 carries the position in whole seconds, so 12500 becomes 12; a null, zero or
            // negative position becomes 0.
            ResourceHelper.logger?.getTrackingProvider()?.trackEvent(
                videoVM.videoData?.baseTrackingData,
                if (isPlaying) "play" else "pause",
                mapOf(
                    "var3" to isAutoplay,
                    "var4" to ((curPos?.takeIf { it > 0 })?.div(1000)?.toInt() ?: 0)
                )
            )
        }
    }
}
