/*
 * A view holder that wraps a ZV2ResCardVideoView11, held in a Ref.ObjectRef, and exposes it to the
 * list's video container as a ToroPlayerHost. The card view is passed as both constructor
 * arguments of BaseDataViewHolder. onShow and onHide go through the card view, so hiding also
 * releases its view model's player. Every playback call goes straight to the card's
 * toroPlayerImplementation, bypassing the card's own forwarding methods.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemMarker
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.atomiclib.utils.video.toro.widget.ContainerCallback
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.ToroPlayerHost
import kotlin.jvm.internal.Ref

class ZV2ResCardVideoViewHolder11(
    private val viewModelRef: Ref.ObjectRef<ZV2ResCardVideoView11>
) : BaseDataViewHolder<ZV2ResCardVideoData11>(
    viewModelRef.element, viewModelRef.element
), ItemMarker, ToroPlayerHost, ContainerCallback {

    /**
     * Read once at construction. If viewModelRef.element is replaced later, playback calls still
     * reach the first view's host, while onShow and onHide reach the new view.
     */
    private val toroPlayerImplementation = viewModelRef.element.toroPlayerImplementation

    override fun onShow() {
        viewModelRef.element.onShow()
    }

    override fun onHide() {
        viewModelRef.element.onHide()
    }

    /**
     * Each ToroPlayerHost member from here on forwards its arguments and result unchanged.
     */
    override fun attachTo(container: Container?) {
        toroPlayerImplementation.attachTo(container)
    }

    override fun getCurrentPlaybackInfo(): PlaybackInfo {
        return toroPlayerImplementation.getCurrentPlaybackInfo()
    }

    override val currentVideoData: BaseVideoData? get() {
        return toroPlayerImplementation.currentVideoData
    }

    override fun getPlayerOrder(): Int {
        return toroPlayerImplementation.getPlayerOrder()
    }

    override fun getPlayerView(): View {
        return toroPlayerImplementation.getPlayerView()
    }

    override fun isPlaying(): Boolean {
        return toroPlayerImplementation.isPlaying()
    }

    override fun isReady(): Boolean {
        return toroPlayerImplementation.isReady()
    }

    override fun setPlaybackInfo(playbackInfo: PlaybackInfo?) {
        toroPlayerImplementation.setPlaybackInfo(playbackInfo)
    }

    override fun restorePlayback(container: Container, playbackInfo: PlaybackInfo?) {
        toroPlayerImplementation.restorePlayback(container, playbackInfo)
    }

    override fun pause() {
        toroPlayerImplementation.pause()
    }

    override fun play() {
        toroPlayerImplementation.play()
    }

    override fun release() {
        toroPlayerImplementation.release()
    }

    override fun isAttached(): Boolean {
        return toroPlayerImplementation.isAttached()
    }
}
