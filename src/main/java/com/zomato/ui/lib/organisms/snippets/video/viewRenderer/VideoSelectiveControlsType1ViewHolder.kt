/*
 * Adapts one selective-controls video row to ToroPlayerHost by passing every host call to its
 * DefaultToroPlayerImplementation, keeping no playback state itself. The holder's type parameter
 * is VideoAllControlsType1VM while its constructor takes a VideoSelectiveControlsType1ViewModel,
 * which works because that view model derives from it through AlternateVideoControlsVM. Current
 * video data is read through the player's view model, the same instance the renderer binds to the
 * layout.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer

import android.view.View
import com.zomato.ui.atomiclib.utils.recyclerview.BindingViewHolder
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.databinding.VideoSelectiveControlsType1Binding
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.data.VideoSelectiveControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.DefaultToroPlayerImplementation
import com.zomato.ui.lib.organisms.snippets.video.utils.ToroPlayerHost

class VideoSelectiveControlsType1ViewHolder(
    val player: DefaultToroPlayerImplementation,
    view: View,
    binding: VideoSelectiveControlsType1Binding,
    viewModel: VideoSelectiveControlsType1ViewModel,
) : BindingViewHolder<VideoSelectiveControlsType1Data, VideoAllControlsType1VM>(view, binding, viewModel),
    ToroPlayerHost {

    /**
     * Read again on each access, not captured at construction.
     */
    override val currentVideoData get() = player.viewModel.videoData

    override fun onHide() {
        player.onHide()
    }

    override fun getCurrentPlaybackInfo(): PlaybackInfo? = player.getCurrentPlaybackInfo()

    /**
     * The order comes from the player, whose provider the renderer sets to this holder's adapter
     * position.
     */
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
