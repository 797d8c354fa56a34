/*
 * Video view model for a horizontal-list overlay item. It never loops, reports playback completion
 * to its holder, and builds a player that neither autoplays nor requests audio focus. On a decoder
 * error it first tries the base handler. If that declines, it builds a fresh player, installs it
 * on the holder's video view model, and treats the error as handled.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.NonContainerVideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.MediaSourceBuilder
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.PlayerHelperFactory
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ToroAudioPlayable

class HorizontalListMediaViewModel(
    private val context: Context,
    private val holder: HorizontalListOverlayViewHolder,
    playerView: PlayerView,
    videoData: VideoAllControlsType1Data,
    initialPlaybackInfo: PlaybackInfo
) : NonContainerVideoAllControlsType1VM(
    playerView,
    videoData,
    initialPlaybackInfo,
    null
) {

    override fun setLooping(boolean: Boolean) {
        // Looping stays off whatever value is requested, so playback reaches its end and
        // videoPlaybackEnded fires.
        super.setLooping(false)
    }

    override fun videoPlaybackEnded() {
        super.videoPlaybackEnded()
        holder.trackVideoCompletion()
    }

    override fun onVideoChanged() {}

    override fun createPlayerManager(playerView: PlayerView?): ToroAudioPlayable {
        // Starts from the shared default config and swaps in the default media source builder
        // before the creator is built.
        val configBuilder = PlayerHelperFactory.getInstance(context).getDefaultConfig().newBuilder()
        configBuilder.setMediaSourceBuilder(MediaSourceBuilder.DEFAULT)
        val playerConfig = configBuilder.build()
        val exoCreator = PlayerHelperFactory.getInstance(context).getCreator(playerConfig)
        return ToroAudioPlayable.Builder().apply {
            host = playerViewHolder
            autoPlay = false
            audioFocusEnabled = false
            // A missing url falls back to an empty string, so Uri.parse always receives a string.
            uri = Uri.parse(videoData?.url ?: "")
            config = videoData?.snippetVideoConfig
        }.buildWithPlayer(exoCreator)
    }

    override fun handleDecoderError(error: ExoPlaybackException): Boolean {
        if (super.handleDecoderError(error)) return true
        // Both branches return true, so a decoder error never propagates past this method.
        holder.videoViewModel?.setZtoroCallback(createPlayerManager(holder.playerView))
        return true
    }
}
