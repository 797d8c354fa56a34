/*
 * Hosts a location video snippet in a RecyclerView row. The get factory inflates the snippet
 * layout, builds a LocationVideoSnippetVM, and gives its nested controls view model an overlay
 * animator for the controls, rewind and forward icons. The player is built on the overlay's player
 * view with that nested controls view model, not the outer one. Every ToroPlayerHost call except
 * attachTo and onHide is delegated to the player.
 */
package com.application.zomato.newRestaurant.editorialReview.viewHolder

import com.application.zomato.R
import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.databinding.LayoutVideoSnippetBinding
import com.application.zomato.newRestaurant.editorialReview.model.data.LocationVideoSnippetData
import com.application.zomato.newRestaurant.editorialReview.viewModel.LocationVideoSnippetVM
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.OverlayAnimator
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.DefaultToroPlayerImplementation
import com.zomato.ui.lib.organisms.snippets.video.utils.ToroPlayerHost

class LocationVideoSnippetVH(
    binding: LayoutVideoSnippetBinding,
    viewModel: LocationVideoSnippetVM,
    exoToroPlayerImpl: DefaultToroPlayerImplementation =
        DefaultToroPlayerImplementation(binding.overlaySnippet.layoutVideoBaseIncludeId.playerView, viewModel.videoSelectiveControlsType1VM)
) : BindingViewHolder<LocationVideoSnippetData, LocationVideoSnippetVM>(binding, viewModel),
    ToroPlayerHost {
    val toroPlayer: DefaultToroPlayerImplementation = exoToroPlayerImpl

    companion object {
        fun get(parent: RecyclerView, listener: LocationVideoSnippetVM.VideoActionListener?): LocationVideoSnippetVH {
            val binding = DataBindingUtil.inflate<LayoutVideoSnippetBinding>(LayoutInflater.from(parent.context), R.layout.layout_video_snippet, parent, false)
            // The listener may be null; it is passed straight to the view model.
            val vm = LocationVideoSnippetVM(listener, -1)
            val controls = vm.videoSelectiveControlsType1VM
            // The animator goes on the nested controls view model, the same object the player is
            // given by default.
            controls.controlsAnimator = OverlayAnimator(binding.overlaySnippet.controlsViewGroup, binding.overlaySnippet.rewindIcon, binding.overlaySnippet.forwardIcon)
            binding.viewModel = vm
            val vh = LocationVideoSnippetVH(binding, vm)
            // Reads adapterPosition lazily, so the player's order tracks the row's current
            // position; it needs vh, hence it is set after construction.
            vh.toroPlayer.playerOrderProvider = { vh.adapterPosition }
            return vh
        }
    }

    /**
     * Attaching to a Container is a no-op here; onShow is the only visibility hook that reaches
     * the player.
     */
    override fun attachTo(container: Container?) {
        // Do nothing
    }

    override fun onShow() {
        toroPlayer.onShow()
    }

    override fun onHide() {
        // Do nothing
    }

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

    override fun getPlayerOrder(): Int {
        return toroPlayer.getPlayerOrder()
    }

    override fun isPlaying(): Boolean {
        return toroPlayer.isPlaying()
    }

    override fun isReady(): Boolean {
        return toroPlayer.isReady()
    }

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

    override fun isAttached(): Boolean {
        return toroPlayer.isAttached()
    }
}
