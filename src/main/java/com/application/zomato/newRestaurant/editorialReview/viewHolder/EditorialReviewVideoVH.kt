/*
 * Hosts a video player inside a RecyclerView row and reports playback events to a tracking
 * listener. The get factory inflates the layout, builds a view model whose callbacks forward to
 * VideoTrackingListener, and hands the binding's player view and that view model to a
 * DefaultToroPlayerImplementation. Every ToroPlayerHost call is then delegated to that player,
 * except attachTo and onHide, which do nothing. The player's order comes from the holder's live
 * adapter position.
 */
package com.application.zomato.newRestaurant.editorialReview.viewHolder

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.newRestaurant.editorialReview.model.data.EditorialReviewVideo
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.databinding.VideoSelectiveControlsType1Binding
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.OverlayAnimator
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoInteractionListener
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.DefaultToroPlayerImplementation
import com.zomato.ui.lib.organisms.snippets.video.utils.ToroPlayerHost
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

class EditorialReviewVideoVH(
    binding: VideoSelectiveControlsType1Binding,
    viewModel: VideoAllControlsType1VM,
    exoToroPlayerImpl: DefaultToroPlayerImplementation =
        DefaultToroPlayerImplementation(binding.layoutVideoBaseIncludeId.playerView, viewModel)
) : BindingViewHolder<EditorialReviewVideo, VideoAllControlsType1VM>(binding, viewModel),
    ToroPlayerHost {
    val toroPlayer: DefaultToroPlayerImplementation = exoToroPlayerImpl

    companion object {
        /**
         * Builds a ready-to-use holder; the layout is inflated with attachToRoot false because
         * RecyclerView attaches row views itself.
         */
        fun get(
            parent: RecyclerView,
            listener: VideoTrackingListener
        ): EditorialReviewVideoVH {
            val binding: VideoSelectiveControlsType1Binding = VideoSelectiveControlsType1Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            val vm = EditorialReviewVideoViewModel(listener)
            vm.playbackStartCallback = listener::trackPlay
            vm.playbackEndCallback = listener::trackPause
            // A null video data value is dropped, so trackError only runs with non-null data.
            vm.errorCallback = { data -> data?.let { listener.trackError(it) } }
            // Seek events are reported through trackSoundToggle, with the seek amount as its last
            // argument and VideoPreferences.autoPlay as the flag.
            vm.onSeekCallback = { videoData, amountSeeked ->
                listener.trackSoundToggle(videoData, VideoPreferences.autoPlay, amountSeeked)
            }
            vm.videoStartedCallback = listener::trackVideoLag
            vm.controlsAnimator = OverlayAnimator(
                binding.controlsViewGroup,
                binding.rewindIcon,
                binding.forwardIcon
            )
            // The layout reads its state from this view model through data binding.
            binding.viewModel = vm
            val vh = EditorialReviewVideoVH(binding, vm)
            // Set after construction because the lambda needs vh; it reads adapterPosition on each
            // call, so the order follows the row as it moves, and is RecyclerView.NO_POSITION (-1)
            // when the holder is not bound.
            vh.toroPlayer.playerOrderProvider = { vh.adapterPosition }
            return vh
        }
    }

    override fun attachTo(container: Container?) {
        // Do nothing
    }

    override fun onShow() {
        toroPlayer.onShow()
    }

    override fun onHide() {
        // Do nothing
    }

    /**
     * Read from the player's view model on each access rather than cached.
     */
    override val currentVideoData: BaseVideoData? get() {
        return toroPlayer.viewModel.videoData
    }

    override fun getPlayerView(): View {
        return toroPlayer.playerView
    }

    override fun setPlaybackInfo(playbackInfo: PlaybackInfo?) {
        toroPlayer.playbackInfo = playbackInfo
    }

    override fun getCurrentPlaybackInfo(): PlaybackInfo {
        return toroPlayer.getCurrentPlaybackInfo()
    }

    override fun getPlayerOrder() = toroPlayer.getPlayerOrder()

    override fun isPlaying() = toroPlayer.isPlaying()

    override fun isReady() = toroPlayer.isReady()

    override fun restorePlayback(container: Container, playbackInfo: PlaybackInfo?) {
        toroPlayer.restorePlayback(container, playbackInfo)
    }

    override fun pause() {
        toroPlayer.pause()
    }

    override fun play() {
        toroPlayer.play()
    }

    override fun release() {
        toroPlayer.release()
    }

    override fun isAttached() = toroPlayer.isAttached()

    /**
     * Receives the playback, error, seek and lag events that get wires to the view model's
     * callbacks.
     */
    interface VideoTrackingListener : VideoInteractionListener {
        fun trackPlay(
            videoData: BaseVideoData,
            totalPlaySeconds: Long,
            playBackTime: Long,
            isAutoPlay: Boolean,
            isMuted: Boolean
        )

        fun trackPause(
            videoData: BaseVideoData,
            totalPlaySeconds: Long,
            playBackTime: Long,
            isAutoPlay: Boolean,
            isMuted: Boolean
        )

        fun trackError(videoData: BaseVideoData)
        fun trackSoundToggle(videoData: BaseVideoData, isMuted: Boolean, totalPlaySeconds: Long)
        fun trackVideoLag(
            videoData: BaseVideoData,
            lagTimeInSec: Long,
            currentPlayPositionInMills: String
        )
    }
}
