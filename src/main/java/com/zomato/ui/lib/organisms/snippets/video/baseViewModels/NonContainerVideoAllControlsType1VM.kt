package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.net.Uri
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.atomiclib.utils.video.toro.Playable
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.atomiclib.utils.video.ztorohelper.ViewOnlyPlayer
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoInteractionListener
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ToroAudioPlayable

/**
 * All-controls player for a single PlayerView that is not inside a toro Container: the view model
 * builds, prepares and releases its own player helper, and follows the lifecycle it observes.
 */
open class NonContainerVideoAllControlsType1VM(actionListener: VideoInteractionListener? = null) :
    VideoAllControlsType1VM(actionListener), LifecycleObserver {

    /** The player view, wrapped so it can serve as the helper's host and in visibility checks. */
    var playerViewHolder: Playable? = null

    /** The player helper of this view model (same object as playerHelper). */
    val playerManager: ToroAudioPlayable?
        get() = playerHelper

    /** Duration of the prepared video in ms, null without a player. */
    val videoDuration: Long?
        get() = playerHelper?.getDuration()

    open val fullscreenLayout: Boolean = false

    /** Told of every single tap on the video, before the tap is handled. */
    var videoClickListener: (() -> Unit)? = null

    /**
     * Binds the view and data only; the player itself is built on the first onAttach/resumeVideo,
     * once the subclass is fully constructed.
     */
    constructor(
        playerView: PlayerView,
        videoData: BaseVideoData?,
        playbackInfo: PlaybackInfo?,
        actionListener: VideoInteractionListener?
    ) : this(actionListener) {
        bind(playerView, videoData, playbackInfo)
    }

    private fun bind(playerView: PlayerView, videoData: BaseVideoData?, playbackInfo: PlaybackInfo?) {
        setItem(videoData)
        this.playbackInfo = playbackInfo ?: PlaybackInfo()
        val holder = ViewOnlyPlayer(playerView)
        playerViewHolder = holder
        toroPlayer = holder
    }

    /**
     * Points the kept view model at a new player view (the old one is gone after a view
     * recreation): the running player, if any, moves to the new view without being rebuilt.
     */
    fun attachPlayerView(playerView: PlayerView) {
        val holder = ViewOnlyPlayer(playerView)
        playerViewHolder = holder
        toroPlayer = holder
        playerHelper?.playbackController?.setPlayerView(playerView)
    }

    /** Binds the view and data and prepares a new player right away. */
    fun setupPlayer(playerView: PlayerView, videoData: BaseVideoData?, playbackInfo: PlaybackInfo?) {
        releasePlayer()
        bind(playerView, videoData, playbackInfo)
        preparePlayer()
    }

    /** Builds and prepares the helper when none exists; starts it when autoplay allows. */
    private fun preparePlayer() {
        if (playerHelper != null) return
        val view = playerViewHolder?.getPlayerView() as? PlayerView ?: return
        val helper = createPlayerManager(view) ?: return
        playerHelper = helper
        resetPlayer()
        helper.prepare(playbackInfo, true)
        if (isAutoPlayEnabled2()) resumePlayer()
    }

    /** The helper for [playerView] with the default player config. */
    open fun createPlayerManager(playerView: PlayerView?): ToroAudioPlayable? {
        val host = playerViewHolder ?: return null
        return ToroAudioPlayable.Builder().apply {
            this.host = host
            uri = Uri.parse(videoData?.url ?: "")
            config = videoData?.snippetVideoConfig
        }.build()
    }

    open fun isAutoPlayEnabled2(): Boolean = isAutoPlayEnabled()

    open fun isFullscreenLayout(): Boolean = fullscreenLayout

    /** Decoder failures are retried by rebuilding the helper (see retryOnDecoderError). */
    open fun handleDecoderError(error: ExoPlaybackException): Boolean = retryOnDecoderError(error)

    /** Returns true when the error was handled and needs no further reporting. */
    open fun onPlayerError2(error: ExoPlaybackException): Boolean = handleDecoderError(error)

    override fun handlePlayerError(error: ExoPlaybackException): Boolean = onPlayerError2(error)

    /** Playback position in ms; 0 without a player. */
    fun getCurrentPosition(): Long = playerHelper?.getPlaybackInfo()?.resumePosition ?: 0L

    fun onAttach() {
        preparePlayer()
    }

    fun onDetach() {
        pausePlayer()
        releasePlayer()
    }

    fun resumeVideo() {
        preparePlayer()
        resumePlayer()
    }

    fun pauseVideo() {
        pausePlayer()
    }

    /**
     * A tap on the video, handled like a single tap on the player: the click listener is told
     * first; with controls shown the player is reattached, otherwise playback is toggled (or the
     * controls are shown when playback cannot be toggled).
     */
    fun handleVideoClick() {
        videoClickListener?.invoke()
        if (controlsVisibility == View.VISIBLE) {
            reattachPlayer()
            return
        }
        if (canTogglePlayback()) {
            if (playerHelper?.isPlaying() == true) pausePlayback() else resumePlayback()
        } else {
            showControls()
            scheduleAutoHide()
        }
    }

    /** Stops playback for good: the helper goes back to the pool. */
    fun stopVideo() {
        pausePlayer()
        releasePlayer()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun onPause() {
        if (playerHelper?.isPlaying() == true) pausePlayer()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroy() {
        releasePlayer()
    }
}
