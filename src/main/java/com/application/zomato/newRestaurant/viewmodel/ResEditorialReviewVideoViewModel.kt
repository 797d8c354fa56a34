/*
 * Backs a recycler row that plays an editorial review video. setItem stores the review and, if it
 * has video data, wraps that data for the controls view model, which has this class as its
 * interaction listener. A full-screen click from the controls reaches onFullScreenClicked, which
 * hands the stored review and the current playback info to the optional listener.
 */
package com.application.zomato.newRestaurant.viewmodel

import com.application.zomato.newRestaurant.models.ResEditorialReviewVideoData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.AlternateVideoControlsVM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoInteractionListener
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoSelectiveControlsType1Data

class ResEditorialReviewVideoViewModel(private val listener: FullScreenListener?) : RecyclerItemViewModel<ResEditorialReviewVideoData>(), VideoInteractionListener {

    var reviewVideoData: ResEditorialReviewVideoData? = null

    interface FullScreenListener {
        fun onFullScreenRequested(data: ResEditorialReviewVideoData?, playbackInfo: PlaybackInfo?)
    }

    var videoControls = object : AlternateVideoControlsVM(this@ResEditorialReviewVideoViewModel) {

        // Keeps the last value set, so getVisibility returns what setVisibility stored; it starts
        // at 0.
        var currentVisibility: Int = 0

        public override fun getVisibility() = currentVisibility

        public override fun setVisibility(visibility: Int) {
            currentVisibility = visibility
        }
    }

    override fun setItem(item: ResEditorialReviewVideoData) {
        reviewVideoData = item
        // With no video data the controls keep their earlier item, so a reused row can still hold
        // the previous video.
        item.videoData?.let {
            videoControls.setItem(VideoSelectiveControlsType1Data(it))
        }
        notifyChange()
    }

    override fun onFullScreenClicked(data: BaseVideoData, info: PlaybackInfo) {
        listener?.onFullScreenRequested(reviewVideoData, info)
    }

    override fun onVideoThresholdReached(data: ActionItemData?) {
    }

    /**
     * Reports true for every playback end and does nothing else.
     */
    override fun videoPlaybackEnded(): Boolean {
        return true
    }
}
