/*
 * Exposes a video snippet row as a ToroPlayerHost by forwarding each playback call to the
 * DefaultToroPlayerImplementation built by the renderer. The holder keeps no playback state of its
 * own: order, readiness, playing state and playback info all come from the player. Only onShow
 * reaches the player; attachTo and onHide do nothing.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer

import android.view.View

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZVideoTextSnippetType2
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.DefaultToroPlayerImplementation
import com.zomato.ui.lib.organisms.snippets.video.utils.ToroPlayerHost
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2

class VideoTextType2ViewHolder(
    val player: DefaultToroPlayerImplementation,
    type: ZVideoTextSnippetType2
) : BaseDataViewHolder<VideoTextSnippetDataType2>(type, type),
    ToroPlayerHost {

    override fun getPlayerView(): View {
        // Returns the player's view, which the renderer set to the bottom bar's player view.
        return player.playerView
    }

    override fun setPlaybackInfo(playbackInfo: PlaybackInfo?) {
        // A null value is stored on the player as given.
        player.playbackInfo = playbackInfo
    }

    override fun attachTo(container: Container) {
        // Nothing to attach
    }

    override fun onShow() {
        // Showing the row is passed on to the player.
        player.onShow()

    }

    override fun onHide() {
        // Nothing to do on hide
    }

    override val currentVideoData: BaseVideoData? get() {
        // Reads from the view model the player shares with the snippet view, so it is null until
        // that view model holds video data.
        return player.viewModel.videoData
    }

    override fun getCurrentPlaybackInfo(): PlaybackInfo? {
        return player.getCurrentPlaybackInfo()
    }

    override fun getPlayerOrder(): Int {
        // The player gets this order from the provider the renderer set, which returns this
        // holder's adapter position.
        return player.getPlayerOrder()
    }

    override fun isPlaying(): Boolean {
        return player.isPlaying()
    }

    override fun isReady(): Boolean {
        return player.isReady()
    }

    override fun restorePlayback(container: Container, playbackInfo: PlaybackInfo?) {
        // The player does the restoring, using the given container and playback info.
        player.restorePlayback(container, playbackInfo)
    }

    override fun pause() {
        player.pause()
    }

    override fun play() {
        player.play()
    }

    override fun release() {
        player.release()
    }

    override fun isAttached(): Boolean {
        return player.isAttached()
    }
}
