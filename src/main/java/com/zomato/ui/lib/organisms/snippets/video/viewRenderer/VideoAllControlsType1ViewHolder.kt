/*
 * Adapts one RecyclerView row of the all-controls video snippet to the ToroPlayerHost contract
 * that the video container calls. The holder keeps no playback state of its own: every host call
 * is passed unchanged to the DefaultToroPlayerImplementation it was built with. The current video
 * data is read through that player's view model, which the renderer sets to the same instance it
 * binds to the layout. Callers therefore see whatever state the player holds at the moment of each
 * call.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer

import android.view.View
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.databinding.VideoControlsBinding2
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.DefaultToroPlayerImplementation
import com.zomato.ui.lib.organisms.snippets.video.utils.ToroPlayerHost

class VideoAllControlsType1ViewHolder(
    val player: DefaultToroPlayerImplementation,
    view: View,
    binding: VideoControlsBinding2,
    viewModel: VideoAllControlsType1ViewModel,
) : BindingViewHolder<VideoAllControlsType1Data, VideoAllControlsType1VM>(view, binding, viewModel),
    ToroPlayerHost {

    /**
     * Custom getter, so the value is read again from the player's view model on each access rather
     * than captured when the holder is built.
     */
    override val currentVideoData get() = player.viewModel.videoData

    override fun onHide() {
        player.onHide()
    }

    override fun getCurrentPlaybackInfo(): PlaybackInfo? = player.getCurrentPlaybackInfo()

    override fun getPlayerOrder(): Int = player.getPlayerOrder()

    override fun isPlaying(): Boolean = player.isPlaying()

    override fun isReady(): Boolean = player.isReady()

    override fun isAttached(): Boolean = player.isAttached()

    override fun restorePlayback(container: Container, playbackInfo: PlaybackInfo?) {
        player.restorePlayback(container, playbackInfo)
    }

    override fun pause() {
        player.pause()
    }

    override fun play() {
        player.play()
    }

    override fun getPlayerView(): View = player.playerView

    override fun setPlaybackInfo(playbackInfo: PlaybackInfo?) {

        player.playbackInfo = playbackInfo
    }

    override fun attachTo(container: Container) {
        player.attachTo(container)
    }

    override fun onShow() {
        player.onShow()
    }

    override fun release() {
        player.release()
    }

}
