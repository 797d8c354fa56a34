/*
 * Creates view holders for selective-controls video rows and connects the view model's playback
 * events to a tracker. Each holder gets its own view model, an overlay animator over the controls
 * group and seek icons, and a player built on the included base layout's player view. The view
 * model's callbacks forward play, pause, error, seek and start events to the renderer's listener.
 * The player's order is tied to the holder's adapter position.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer
import com.zomato.ui.atomiclib.utils.setSizeAndMarginsFromResource
import com.zomato.ui.lib.databinding.VideoSelectiveControlsType1Binding
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.OverlayAnimator
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoInteractionListener
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoSelectiveControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.DefaultToroPlayerImplementation
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

/**
 * listener and autoPlay are vars with different reach: the tracking lambdas read listener each
 * time they fire, while autoPlay is copied into each view model only when that view model is
 * created.
 */
class VideoSelectiveControlsType1VR(
    var listener: VideoSelectiveControlsTracker?,
    val itemsPerScreen: Int = 1,
    var autoPlay: Boolean = false
) : DataBindingViewRenderer<VideoSelectiveControlsType1Data, VideoSelectiveControlsType1ViewHolder>(VideoSelectiveControlsType1Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): VideoSelectiveControlsType1ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_video_selective_controls_type1, parent, false).apply {
            setSizeAndMarginsFromResource(R.dimen.items_per_screen_video_type_1, itemsPerScreen)
        }

        val viewBinding = VideoSelectiveControlsType1Binding.bind(view)
        // The view model receives the listener value as it is at this moment; the callbacks below
        // instead reach whatever listener the renderer holds when they run.
        val viewModel = VideoSelectiveControlsType1ViewModel(this@VideoSelectiveControlsType1VR, listener = listener)
        // The animator is given the controls group, then the rewind icon, then the forward icon.
        viewModel.controlsAnimator = OverlayAnimator(
            viewBinding.controlsViewGroup,
            viewBinding.rewindIcon,
            viewBinding.forwardIcon,
        )
        viewModel.playbackStartCallback = { videoData, currentTimeStamp, totalTimeStamp, isMuted, autoPlaySetting ->
            listener?.trackPlay(videoData, currentTimeStamp, totalTimeStamp, isMuted, autoPlaySetting)
        }

        viewModel.playbackEndCallback = { videoData, currentTimeStamp, totalTimeStamp, isMuted, autoPlaySetting ->
            listener?.trackPause(videoData, currentTimeStamp, totalTimeStamp, isMuted, autoPlaySetting)
        }

        // Null video data is dropped here, since trackError takes a non-null BaseVideoData.
        viewModel.errorCallback = { videoData ->
            videoData?.let { listener?.trackError(it) }
        }

        viewModel.onSeekCallback = { videoData, amountSeeked ->
            listener?.trackSoundToggle(videoData, VideoPreferences.autoPlay, amountSeeked)
        }

        // Start events are reported through trackVideoLag, with the total timestamp and resolution
        // that the view model supplies.
        viewModel.videoStartedCallback = { videoData, totalTimeStamp, resolution ->
            listener?.trackVideoLag(videoData, totalTimeStamp, resolution)
        }

        // The binding gets the same view model as the player and the holder, so layout, playback
        // and tracking all work on one state.
        viewBinding.viewModel = viewModel
        val viewHolder = VideoSelectiveControlsType1ViewHolder(
            player = DefaultToroPlayerImplementation(viewBinding.layoutVideoBaseIncludeId.playerView, viewModel),
            view = view,
            binding = viewBinding,
            viewModel = viewModel
        )

        // Passed as a lambda, so the order is the holder's current adapter position at each use.
        viewHolder.player.playerOrderProvider = { viewHolder.adapterPosition }
        return viewHolder
    }

    /**
     * Tracker contract for this renderer: the base interaction events plus five tracking calls,
     * each of which takes non-null video data.
     */
    interface VideoSelectiveControlsTracker : VideoInteractionListener {
        fun trackPlay(videoData: BaseVideoData, currentTimeStamp: Long, totalTimeStamp: Long, isMuted: Boolean, autoPlaySetting: Boolean)
        fun trackPause(videoData: BaseVideoData, currentTimeStamp: Long, totalTimeStamp: Long, isMuted: Boolean, autoPlaySetting: Boolean)
        fun trackError(videoData: BaseVideoData)
        fun trackSoundToggle(videoData: BaseVideoData, autoMute: Boolean, currentTimeStamp: Long)
        fun trackVideoLag(videoData: BaseVideoData, totalTimeStamp: Long, resolution: String)
    }
}
