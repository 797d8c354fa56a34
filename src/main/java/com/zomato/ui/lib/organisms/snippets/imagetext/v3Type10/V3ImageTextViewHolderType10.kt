/*
 * Lets a list row for V3ImageTextSnippetDataType10 take part in video playback. Show and hide
 * events go to the snippet view. The player queries and commands (play, pause, release, readiness,
 * order, playback info and current video data) are passed straight to the toroPlayer the holder
 * was built with. The holder keeps no playback state of its own, so each answer is whatever
 * toroPlayer reports at the time of the call.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemMarker
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.atomiclib.utils.video.toro.widget.ContainerCallback
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.DefaultToroPlayerImplementation
import com.zomato.ui.lib.organisms.snippets.video.utils.ToroPlayerHost

/**
 * In the renderer, toroPlayer and snippet are built around the same player view and view model, so
 * both fields describe one row.
 */
class V3ImageTextViewHolderType10(
    val toroPlayer: DefaultToroPlayerImplementation,
    val snippet: ZV3ImageTextSnippetType10
) : BaseDataViewHolder<V3ImageTextSnippetDataType10>(snippet, snippet), ItemMarker, ActionListener, ToroPlayerHost, ContainerCallback {

    override fun onShow() {
        snippet.onShow()
    }

    override fun onHide() {
        snippet.onHide()
    }

    /**
     * Read through the player's view model on every access, so it follows whatever video data that
     * model holds at the time, or null.
     */
    override val currentVideoData: BaseVideoData?
        get() = toroPlayer.viewModel.videoData

    override fun getPlayerView(): View
        = toroPlayer.playerView

    /**
     * Kept on the player rather than on the holder, so a later getCurrentPlaybackInfo is answered
     * from the player.
     */
    override fun setPlaybackInfo(playbackInfo: PlaybackInfo?) {
        toroPlayer.playbackInfo = playbackInfo
    }

    override fun attachTo(container: Container?) {
    }

    override fun getCurrentPlaybackInfo(): PlaybackInfo {
        return toroPlayer.getCurrentPlaybackInfo()
    }

    /**
     * The order comes from the provider the renderer installs, which returns this holder's adapter
     * position.
     */
    override fun getPlayerOrder(): Int {
        return toroPlayer.getPlayerOrder()
    }

    override fun isPlaying(): Boolean {
        return toroPlayer.isPlaying()
    }

    override fun isReady(): Boolean {
        return toroPlayer.isReady()
    }

    override fun restorePlayback(container: Container, playbackInfo: PlaybackInfo) {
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
