/*
 * Drives an ExoPlayer-backed playable together with Android audio focus. Starting playback
 * prepares the media source once, sets play-when-ready and, when focus handling is on and sound is
 * audible, requests transient focus. Muting and pausing both give focus back, and pausing also
 * drops the focus helper, so the next start builds a new one from the player view's context. Each
 * start compares the source URI with the shared BandwidthStats key; on a change it resets the byte
 * counters and primes a ToroBandwidthMeter with this playable's config. A Builder creates
 * instances, either through a context-based provider factory or with a given provider.
 */
package com.zomato.ui.lib.organisms.snippets.video.ztorohelper

import android.media.AudioManager
import android.net.Uri
import com.zomato.ui.atomiclib.utils.video.toro.Playable
import com.zomato.ui.atomiclib.utils.video.toro.Preconditions
import com.zomato.ui.lib.data.video.VideoConfig
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.BandwidthStats
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ExoPlayerHelper
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ExoPlayerHelper2
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.PlayerProvider
import com.zomato.ui.lib.organisms.snippets.video.toro.exoplayer.ToroBandwidthMeter
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.audiohelper.AudioFocusCallback
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.audiohelper.AudioFocusHelper
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

class ToroAudioPlayable(
    playable: Playable,
    uri: Uri?,
    playerProvider: PlayerProvider,
    autoPlay: Boolean,
    audioFocusEnabled: Boolean
) : ExoPlayerHelper2(playable, uri, null, playerProvider, autoPlay), AudioFocusCallback {
    /**
     * Created lazily in startPlayback and registered as the focus listener; pausePlayback nulls
     * it, so a helper exists only between a start and the next pause.
     */
    private var audioFocusHelper: AudioFocusHelper? = null
    private var audioFocusEnabled = true
    var autoPlay = true
    var config: VideoConfig? = null

    init {
        // When false, startPlayback and unmute never request focus, but mute and pause still
        // abandon it if a helper exists.
        this.audioFocusEnabled = audioFocusEnabled

    }

    fun mute() {
        val player = playbackController.player
        Preconditions.checkNotNull(player, "Playable#getVolume(): Player is null!")
        if (player.volume != 0.0f) {
            val volumePlayer = playbackController.player
            Preconditions.checkNotNull(volumePlayer, "Playable#setVolume(): Player is null!")
            volumePlayer.volume = 0.0f
        }
        // Focus is released but the helper is kept, so a later unmute can request focus again
        // without a new start.
        audioFocusHelper?.let { it.audioManager.abandonAudioFocus(it) }
    }

    fun pausePlayback() {
        if (isPlaying) {
            val player = playbackController.player
            Preconditions.checkNotNull(player, "Playable#pause(): Player is null!")
            player.playWhenReady = false
        }
        // Clearing the callback and dropping the helper stops later focus events from reaching
        // this playable; the next startPlayback creates a fresh helper.
        audioFocusHelper?.let {
            it.audioManager.abandonAudioFocus(it)
            it.callback = null
            audioFocusHelper = null
        }
    }

    fun startPlayback() {
        val uri = playbackController.uri
        val key = uri.toString()
        val keyChanged: Boolean
        // BandwidthStats is shared by all playables. For example, starting URI B after A sets the
        // key to B and zeroes B's counts, while starting A again right after A keeps its counts.
        if (key == BandwidthStats.currentKey) {
            keyChanged = false
        } else {
            BandwidthStats.currentKey = key
            BandwidthStats.currentBytes = 0L
            BandwidthStats.bytesByKey[key] = 0L
            keyChanged = true
        }
        if (keyChanged) {
            // A new source starts: the bandwidth meter gets the current video config
            val provider = playbackController.playerProvider
            if (provider is ExoPlayerHelper) {
                val providerConfig = provider.config
                if (providerConfig != null) {
                    val meter = providerConfig.meter.bandwidthMeter
                    if (meter is ToroBandwidthMeter) {
                        meter.firstEstimate = true
                        meter.videoConfig = config
                    }
                }
            }
        }

        val playback = playbackController
        Preconditions.checkNotNull(playback.player, "Playable#play(): Player is null!")
        // The media source is built and prepared only once, and later starts just resume. The
        // position resets only when no resume window was saved (-1).
        if (playback.mediaSource == null) {
            val mediaSource = playback.playerProvider.createMediaSource(playback.uri, playback.extension)
            playback.mediaSource = mediaSource
            playback.player.prepare(mediaSource, playback.playbackInfo.resumeWindow == -1, false)
        }
        playback.player.playWhenReady = true

        if (audioFocusHelper == null) {
            player.playerView.context?.let { audioFocusHelper = AudioFocusHelper(it, this) }
        }
        if (audioFocusEnabled) {
            val player = playbackController.player
            Preconditions.checkNotNull(player, "Playable#getVolume(): Player is null!")
            // Focus is requested only while the player is audible and the app-wide mute preference
            // is off; for example, volume 0 after mute() skips the request.
            if (player.volume > 0 && !VideoPreferences.muted) {
                audioFocusHelper?.let {
                    it.audioManager.requestAudioFocus(it, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                }
            }
        }
    }

    /** Whether the player is silenced (volume 0); false without a player. */
    val isMute: Boolean
        get() = playbackController.player?.volume == 0.0f

    fun unmute() {
        val player = playbackController.player
        Preconditions.checkNotNull(player, "Playable#getVolume(): Player is null!")
        if (player.volume != 1.0f) {
            val volumePlayer = playbackController.player
            Preconditions.checkNotNull(volumePlayer, "Playable#setVolume(): Player is null!")
            volumePlayer.volume = 1.0f
        }
        // Like startPlayback, this honours audioFocusEnabled and needs a helper from an earlier
        // start; without one, only the volume changes.
        if (audioFocusEnabled) {
            audioFocusHelper?.let {
                it.audioManager.requestAudioFocus(it, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
            }
        }
    }

    class Builder {
        /*
         * Without a host no playable is built.
         */
        var host: Playable? = null
        var uri: Uri? = null

        /*
         * Following properties are optional. They have defaults.
         */
        var config: VideoConfig? = null
        var autoPlay = true
        var audioFocusEnabled = true

        /**
         * A host is required (checked). The provider's type comes from the host view's context.
         */
        fun build(): ToroAudioPlayable {
            val target = checkNotNull(host) { "ToroAudioPlayable.Builder: host is null" }
            val helper = PlayerHelperFactory.getInstance(target.playerView.context)
            // Goes through buildWithPlayer, so both build paths share the host check and the
            // config assignment.
            return buildWithPlayer(helper.getCreator(helper.getDefaultConfig()))
        }

        fun buildWithPlayer(playerProvider: PlayerProvider): ToroAudioPlayable {
            val target = checkNotNull(host) { "ToroAudioPlayable.Builder: host is null" }
            val audioPlayable = ToroAudioPlayable(
                target, uri, playerProvider,
                autoPlay, audioFocusEnabled
            )
            // Set after construction because the constructor takes no config; it feeds the
            // bandwidth meter when a new source starts.
            audioPlayable.config = config
            return audioPlayable
        }
    }
}
