package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import android.widget.ImageView
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoInteractionListener

open class FullScreenVideoPlayer1VM(videoInteractionListener: VideoInteractionListener?):
    NonContainerVideoAllControlsType1VM(videoInteractionListener) {

    private var thresholdTriggered: Boolean = false

    final override val fullscreenLayout: Boolean
        get() = true

    final override fun seekTo(position: Long?) {
        super.seekTo(position)
        // super.seekTo always runs; the check is skipped for a null position or once triggered,
        // which this class never resets.
        if(position == null || thresholdTriggered)
            return
        // Threshold is a fraction of the video duration; the success action fires only once
        val threshold = videoData?.fullScreenVideoConfig?.thresholdAction?.threshold?.let { fraction ->
            playerManager?.getDuration()?.times(fraction.toFloat())
        }
        if(threshold != null && threshold.toLong() <= position){
            actionListener?.onVideoThresholdReached(videoData?.fullScreenVideoConfig?.thresholdAction?.successAction)
            thresholdTriggered = true
        }
    }

    final override fun pausePlayer() {
        super.pausePlayer()
        // Every pause clears autoPlayTracked.
        videoData?.autoPlayTracked = false
    }

    final override fun getFitScaleType(): ImageView.ScaleType {
        return if(isLandscape()) {
            ImageView.ScaleType.FIT_XY
        } else {
            ImageView.ScaleType.FIT_XY
        }
    }

    final override fun getCropScaleType(): ImageView.ScaleType {
        // Only portrait crops; landscape stretches to fill.
        return if(isLandscape()) {
            ImageView.ScaleType.FIT_XY
        } else {
            ImageView.ScaleType.CENTER_CROP
        }
    }

}
