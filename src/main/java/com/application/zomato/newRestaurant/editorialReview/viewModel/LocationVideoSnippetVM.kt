/*
 * Recycler item view model for a location video snippet that holds the bound
 * LocationVideoSnippetData and turns video control events into VideoActionListener calls. setItem
 * stores new data only when its itemIndex changes, hands the video data to the controls with
 * autoplay set to 1, and refreshes the binding. The controls' tracking callbacks all report the
 * stored item, so they stay silent until an item is set.
 */
package com.application.zomato.newRestaurant.editorialReview.viewModel

import android.view.View
import com.application.zomato.newRestaurant.editorialReview.model.data.LocationVideoSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.AlternateVideoControlsVM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoInteractionListener
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoSelectiveControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

/**
 * With a null listener, every event and tap is dropped.
 */
class LocationVideoSnippetVM(val listener: VideoActionListener?, val index: Int) : RecyclerItemViewModel<Any?>(), VideoInteractionListener {

    var item: LocationVideoSnippetData? = null

    /** The video controls, read by the bound controls layout; the same object as [videoSelectiveControlsType1VM]. */
    @JvmField
    val videoControls: AlternateVideoControlsVM = object : AlternateVideoControlsVM(this@LocationVideoSnippetVM) {

        // Requests to show or hide the controls are ignored.
        override fun setControlsVisible(visible: Boolean) {

        }

        // Pause and resume requests both go to onMuteClicked, so each one toggles mute instead of
        // stopping or starting playback.
        override fun pausePlayback() {
            onMuteClicked()
        }

        override fun resumePlayback() {
            onMuteClicked()
        }

        // Full screen is reported only when both the video data and the player helper exist, but
        // scheduleAutoHide runs in every case.
        override fun onFullScreenClick() {
            val data = this.videoData
            if (data != null) {
                val helper = this.playerHelper
                if (helper != null) {
                    val info = helper.getPlaybackInfo()
                    actionListener?.onFullScreenClicked(data, info)
                }
            }
            scheduleAutoHide()
        }

        // These callbacks ignore baseVideoData and forward the bound item, so they drop silently
        // while item is null.
        // The base reports a mute toggle through onSeekCallback (see onMuteClicked).
        init { onSeekCallback = { baseVideoData, progress ->
            // mute/unmute callback
            item?.let { listener?.onMuteToggled(it, VideoPreferences.autoPlay, progress) }
        } }

        init { errorCallback = { baseVideoData ->
            // error tracking callback
            item?.let { listener?.onVideoErrorTracked(it) }
        } }

        // Arguments are passed by position, so bufferPercentage lands in the listener's duration
        // parameter, isLast in isStartPaused and isFirst in isEndPaused.
        init { playbackStartCallback = { baseVideoData, progress, bufferPercentage, isLast, isFirst ->
            // track play callback
            item?.let { listener?.onVideoPlayed(it, progress, bufferPercentage, isLast, isFirst) }
        } }

        init { playbackEndCallback = { baseVideoData, progress, bufferPercentage, isLast, isFirst ->
            // track pause callback
            item?.let { listener?.onVideoPaused(it, progress, bufferPercentage, isLast, isFirst) }
        } }

        // The progress value from the video start is reported as the time taken.
        init { videoStartedCallback = { baseVideoData, progress, videoResolution ->
            item?.let { listener?.onVideoLagTimeReported(it, progress, videoResolution) }
        } }
    }

    val videoSelectiveControlsType1VM: AlternateVideoControlsVM
        get() = videoControls

    /**
     * A tap is reported only once an item is bound.
     */
    var clickAction = View.OnClickListener {
        item?.let { item -> listener?.onVideoTapped(item) }
    }

    /**
     * This is false when there is no item or the item has no restaurant.
     */
    val isWishlisted: Boolean
        get() = item?.restaurant?.isUserWishlist ?: false

    /**
     * The restaurant id falls back to 0 when item or restaurant is null, so a request made before
     * binding sends 0.
     */
    override fun onFullScreenClicked(baseVideoData: BaseVideoData, playbackInfo: PlaybackInfo) {
        listener?.onFullScreenRequested(item?.restaurant?.id ?: 0, playbackInfo, baseVideoData)
    }

    override fun setItem(item: Any?) {
        // A non-null argument of any other type throws ClassCastException here.
        val data = item as LocationVideoSnippetData?
        if (this.item?.itemIndex != data?.itemIndex) {
            this.item = data
            // Without video data the item still changes, but the controls keep their previous
            // video.
            data?.videoData?.let {
                videoSelectiveControlsType1VM.setItem(VideoSelectiveControlsType1Data(it).apply {
                    // If snippetVideoConfig is null, autoplay is left unset.
                    snippetVideoConfig?.autoplay = 1
                })
            }
            notifyChange()
        }
    }

    override fun onVideoThresholdReached(data: ActionItemData?) {

    }

    /**
     * The end of playback is reported even when no item is bound, in which case it reports null.
     */
    override fun videoPlaybackEnded(): Boolean {
        listener?.onPlaybackEnded(item)
        return false
    }

    interface VideoActionListener {
        fun onPositionChanged(position: Int)
        fun onVisibilityChanged(position: Int, visible: Boolean)
        fun onVideoLagTimeReported(item: LocationVideoSnippetData, timeTaken: Long, resolution: String)
        fun onVideoResolved(position: Int, resolution: String)
        fun onVideoErrorTracked(item: LocationVideoSnippetData)
        fun onVideoRetry()
        fun onVideoPaused(item: LocationVideoSnippetData, position: Long, duration: Long, isStartPaused: Boolean, isEndPaused: Boolean)
        fun onVideoPlayed(item: LocationVideoSnippetData, position: Long, duration: Long, isStartPaused: Boolean, isEndPaused: Boolean)
        fun onMuteToggled(item: LocationVideoSnippetData, isMuted: Boolean, currentPosition: Long)
        fun onPlaybackEnded(item: LocationVideoSnippetData?)
        fun onFullScreenRequested(restaurantId: Int, playbackInfo: PlaybackInfo, video: BaseVideoData?)
        fun onVideoTapped(item: LocationVideoSnippetData)
    }
}
