package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar

import android.widget.ImageView
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoInteractionListener

open class FullScreenVideoPlayer1VM(videoInteractionListener: VideoInteractionListener?):
    NonContainerVideoAllControlsType1VM(videoInteractionListener) {

    private var thresholdTriggered: Boolean = false

    private var thresholdVideoData: Any? = null

    /** The seekbar state the video trackers report (the controls' getSeekbarState()). */
    val progressState: ZExoSeekbar.SeekbarData
        get() = getSeekbarState()

    final override val fullscreenLayout: Boolean
        get() = true

    final override fun seekTo(position: Long?) {
        super.seekTo(position)
        // super.seekTo always runs; the check is skipped for a null position or once triggered,
        // which resets when a different video is loaded.
        if(videoData !== thresholdVideoData)
            thresholdTriggered = false
        if(position == null || thresholdTriggered)
            return
        // Threshold is a fraction of the video duration; the success action fires only once per video
        val threshold = videoData?.fullScreenVideoConfig?.thresholdAction?.threshold?.let { fraction ->
            playerManager?.getDuration()?.times(fraction.toFloat())
        }
        if(threshold != null && threshold.toLong() <= position){
            actionListener?.onVideoThresholdReached(videoData?.fullScreenVideoConfig?.thresholdAction?.successAction)
            thresholdTriggered = true
            thresholdVideoData = videoData
        }
    }

    final override fun pausePlayer() {
        super.pausePlayer()
        // Every pause clears autoPlayTracked.
        videoData?.isAutoPlayTracked = false
    }

    final override val fitScaleType: ImageView.ScaleType
        get() = if(isLandscape) {
            ImageView.ScaleType.FIT_XY
        } else {
            ImageView.ScaleType.FIT_XY
        }

    final override val cropScaleType: ImageView.ScaleType
        // Only portrait crops; landscape stretches to fill.
        get() = if(isLandscape) {
            ImageView.ScaleType.FIT_XY
        } else {
            ImageView.ScaleType.CENTER_CROP
        }

}
