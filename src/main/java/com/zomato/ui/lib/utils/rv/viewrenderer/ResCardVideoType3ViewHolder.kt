/*
 * Wraps a ZV2ResCardVideoView3 as a list holder that the video container can drive. Show and hide
 * events go straight to the wrapped view. Every player call is passed on to the view's
 * toroPlayerImplementation, which is captured once when the holder is built.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemMarker
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.atomiclib.utils.video.toro.widget.ContainerCallback
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoView3
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.ToroPlayerHost
import kotlin.jvm.internal.Ref

/**
 * The element inside holderRef is cast to both View and DataSetter, so the wrapped object must be
 * both when the holder is built.
 */
class ResCardVideoType3ViewHolder(holderRef: Ref.ObjectRef<ZV2ResCardVideoView3>) :
    BaseDataViewHolder<ZV2ResCardVideoData3>(
        holderRef.element as View,
        holderRef.element as DataSetter<ZV2ResCardVideoData3>
    ), ItemMarker, ToroPlayerHost,
    ContainerCallback {

    /**
     * This is read a single time at construction. If holderRef.element or its player changes
     * later, the player calls still go to the original player.
     */
    val videoPlayer: ToroPlayerHost = holderRef.element.toroPlayerImplementation
    /**
     * Kept so that onShow and onHide read holderRef.element each time they are called, unlike
     * videoPlayer.
     */
    val holderRef = holderRef

    override fun onShow() {
        holderRef.element.onShow()
    }

    override fun onHide() {
        holderRef.element.onHide()
    }

    /**
     * This and the three getters after it are read from the player on every access, not cached.
     */
    override val currentVideoData: BaseVideoData?
        get() = videoPlayer.currentVideoData
    override fun getPlayerOrder(): Int
        = videoPlayer.playerOrder
    override fun getPlayerView(): View
        = videoPlayer.playerView
    override fun getCurrentPlaybackInfo(): PlaybackInfo
        = videoPlayer.currentPlaybackInfo

    override fun isPlaying(): Boolean {
        return videoPlayer.isPlaying()
    }

    override fun isReady(): Boolean {
        return videoPlayer.isReady()
    }

    override fun setPlaybackInfo(playbackInfo: PlaybackInfo?) {
        videoPlayer.setPlaybackInfo(playbackInfo)
    }

    override fun restorePlayback(container: Container, playbackInfo: PlaybackInfo?) {
        videoPlayer.restorePlayback(container, playbackInfo)
    }

    override fun pause() {
        videoPlayer.pause()
    }

    override fun play() {
        videoPlayer.play()
    }


    override fun release() {
        videoPlayer.release()
    }

    override fun isAttached(): Boolean {
        return videoPlayer.isAttached()
    }

    override fun attachTo(container: Container?) {
        videoPlayer.attachTo(container)
    }


}
