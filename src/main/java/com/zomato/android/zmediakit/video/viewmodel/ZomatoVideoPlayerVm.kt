/*
 * Wraps one ExoPlayer for the current videoData and forwards its play, pause, loading, volume,
 * duration, end and error events to a VideoPlayerInteraction callback. preparePlayer discards any
 * existing player and builds a new one that reads media through a cache-backed data source
 * factory, created once and kept in VideoCacheManager for all instances. play and pause keep the
 * playWhenReady field and the player in step, so a rebuilt player starts in the last requested
 * state. While playing, a main-thread handler reports the position every second. videoData with a
 * URL must be set before playing, otherwise no player is created.
 */
package com.zomato.android.zmediakit.video.viewmodel

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.zomato.android.zmediakit.utils.VideoCacheManager
import com.zomato.android.zmediakit.video.model.ZBaseVideoData

class ZomatoVideoPlayerVm(
    private val appContext: Context,
    private var videoPlayerInteraction: VideoPlayerInteraction
) {
    /**
     * Start position that play() passes to preparePlayer, used only when no player exists yet.
     */
    var resumePosition: Long = 0
    /**
     * Requested play state, applied to each new player at the end of preparePlayer and cleared
     * when playback ends.
     */
    var playWhenReady: Boolean = false

    var player: ExoPlayer? = null

    /**
     * Applied to every new player; isSoundOn treats exactly 0 as muted.
     */
    var currentVolume: Float = 1f

    var videoData: ZBaseVideoData? = null

    private val seekbarHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Reposts itself every 1000 ms, so it keeps running until the handler's callbacks are removed.
     */
    private val seekbarRunnable = object : Runnable {
        override fun run() {
            videoPlayerInteraction.onPositionChanged(player?.currentPosition ?: 0)
            seekbarHandler.postDelayed(this, 1000)
        }
    }

    fun preparePlayer(position: Long) {
        // Without a URL the method returns early, so any existing player is kept and none is
        // built.
        if (videoData?.url == null) return
        player?.stop()
        player?.release()
        player?.removeListener(playerListener)
        player = null
        player = ExoPlayer.Builder(appContext).build()
        player?.volume = currentVolume

        // Shared cache-backed data source factory, created once on first use
        val cacheSourceFactory = synchronized(VideoCacheManager::class.java) {
            if (VideoCacheManager.cacheSourceFactory == null) {
                val upstreamFactory = VideoCacheManager.getHttpDataSourceFactory()?.let { DefaultDataSource.Factory(appContext, it) }
                val cache = VideoCacheManager.getSimpleCache(appContext)
                val factory = CacheDataSource.Factory()
                val sinkFactory = CacheDataSink.Factory()
                if (cache != null) {
                    factory.setCache(cache)
                    sinkFactory.setCache(cache)
                }
                factory.setUpstreamDataSourceFactory(upstreamFactory)
                factory.setCacheWriteDataSinkFactory(sinkFactory)
                // On a cache error, reads go to the upstream source instead of failing.
                factory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                VideoCacheManager.cacheSourceFactory = factory
            }
            VideoCacheManager.cacheSourceFactory
        }

        if (cacheSourceFactory != null) {
            // The cache key falls back to the URL, so videos without a cacheKey share entries by
            // URL.
            videoData?.url?.let { url ->
                val mediaItem = MediaItem.Builder().setUri(Uri.parse(url)).setCustomCacheKey(videoData?.cacheKey ?: url).build()
                val mediaSource = ProgressiveMediaSource.Factory(cacheSourceFactory).createMediaSource(mediaItem)
                player?.setMediaSource(mediaSource, position)
            }
        }

        player?.prepare()
        player?.playWhenReady = playWhenReady
        // The listener is attached after prepare and the play state are set on the new player.
        player?.addListener(playerListener)

    }

    val interaction: VideoPlayerInteraction
        get() = videoPlayerInteraction

    /**
     * True for any non-zero volume, for example 0.5.
     */
    fun isSoundOn(): Boolean = currentVolume != 0f

    fun isPlaying(): Boolean {
        return player != null && player!!.isPlaying
    }

    val playerListener = object : Player.Listener {

        override fun onIsLoadingChanged(isLoading: Boolean) {
            videoPlayerInteraction.onLoadingChanged2()
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                videoPlayerInteraction.onPlaying()
                // Pending posts are cleared first so only one position loop runs at a time.
                seekbarHandler.removeCallbacksAndMessages(null)
                seekbarHandler.post(seekbarRunnable)
            } else {
                videoPlayerInteraction.onPaused()
                seekbarHandler.removeCallbacksAndMessages(null)
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_READY -> {
                    videoPlayerInteraction.onPositionChanged(player?.currentPosition ?: 0)
                    videoPlayerInteraction.onDurationChanged(player?.duration)
                    videoPlayerInteraction.onVolumeChanged2(player?.volume ?: 0F)
                }
                // The player is paused and rewound to 0, so a later play() starts the video from
                // the beginning.
                Player.STATE_ENDED -> {
                    videoPlayerInteraction.onEnded()
                    playWhenReady = false
                    player?.playWhenReady = false
                    player?.seekTo(0)
                }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            videoPlayerInteraction.onError()
            // Stops position updates; the player is kept, and play() prepares it again if it is
            // idle.
            seekbarHandler.removeCallbacksAndMessages(null)
        }

        override fun onVolumeChanged(volume: Float) {
            videoPlayerInteraction.onVolumeChanged2(volume)
        }

    }

    /**
     * Builds the player at resumePosition if none exists, and prepares it again if it is idle, for
     * example after stop.
     */
    fun play() {
        playWhenReady = true
        if (player == null) {
            preparePlayer(resumePosition)
        }
        if (player?.playbackState == Player.STATE_IDLE) {
            player?.prepare()
        }
        player?.playWhenReady = true
    }

    fun pause() {
        playWhenReady = false
        player?.playWhenReady = false
    }

    interface VideoPlayerInteraction {
        fun onResume()
        fun onPause()
        fun onPlaying()
        fun onPaused()
        fun onEnded()
        fun onLoadingChanged2()
        fun onError()
        fun onDurationChanged(duration: Long?)
        fun onPositionChanged(position: Long)
        fun onVolumeChanged2(volume: Float)
    }
}
