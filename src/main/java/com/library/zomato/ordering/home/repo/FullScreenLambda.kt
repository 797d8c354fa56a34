/*
 * Starts the full-screen video player for a video snippet with the current playback info and a
 * flag for forced full screen.
 */
package com.library.zomato.ordering.home.repo

import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Activity
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.video.VideoConfig
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

internal class FullScreenLambda(
        private val data: BaseVideoData?,
        private val playbackInfo: PlaybackInfo) : (FragmentActivity) -> Unit {
    override fun invoke(it: FragmentActivity) {
        val videoConfig: VideoConfig? = data?.fullScreenVideoConfig
        // True only when a full-screen config exists with orientation 1 and forceFullScreen 1. A
        // null data or config passes 0 below.
        val isFullScreen = videoConfig != null && videoConfig.orientation == 1 && videoConfig.forceFullScreen == 1
        FullScreenVideoPlayer0Activity.start(
                it, data, playbackInfo, 2,
                0, if (isFullScreen) 1 else 0)
    }
}
