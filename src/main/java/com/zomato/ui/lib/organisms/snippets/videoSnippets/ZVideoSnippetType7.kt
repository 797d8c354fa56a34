/*
 * Shows a video snippet as three layers in a FrameLayout: a background image, an ExoPlayer-backed
 * PlayerView and a thumbnail. setData builds a concatenated media source from the data's file
 * paths, seeks, prepares the player, sizes it by aspect ratio and registers the view with
 * lifecycleOwner. After that, onShow/onHide and lifecycle events resume, pause or release the
 * player. Pausing and releasing save the current item index and position, and resumePlayback and
 * setData reuse them when no start time is configured. Playback state changes go to an optional
 * PlaybackStateListener together with the views, data, player and media source.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.ClippingMediaSource
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.video.VideoSize
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.loadImageAndToggleVisibility
import com.zomato.ui.atomiclib.utils.rv.helper.DataSetter
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ActionListener
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.data.video.VideoConfig

import java.util.Collections
import java.util.concurrent.TimeUnit

class ZVideoSnippetType7 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr), DataSetter<VideoSnippetDataType7>, ActionListener, LifecycleEventObserver {

    private val bgImageView = ImageView(context)
    private val thumbnailView = ImageView(context)
    private val playerView = PlayerView(context)
    /**
     * Built eagerly but nullable: releasePlayer sets it to null, and setData builds a new one.
     * While it is null, every ?. call on it does nothing.
     */
    var player: ExoPlayer? = ExoPlayer.Builder(context).build()
    /**
     * One shared playlist that setMediaItems clears and refills on each bind. Every change to it
     * is wrapped in synchronized(mediaSource).
     */
    private val mediaSource = ConcatenatingMediaSource()
    var data: VideoSnippetDataType7? = null
        private set

    var interaction: PlaybackStateListener? = null

    /**
     * Only onPlaybackStateChanged does anything here. It is attached in init and again whenever
     * setData builds a new player, so assigning a new listener later does not reach a player that
     * already exists.
     */
    var videoCallback: Player.Listener = object: Player.Listener {
        override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) { }
        override fun onAudioSessionIdChanged(audioSessionId: Int) { }
        override fun onAvailableCommandsChanged(availableCommands: Player.Commands) { }
        override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) { }
        override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) { }
        override fun onEvents(player: Player, events: Player.Events) { }
        override fun onIsLoadingChanged(isLoading: Boolean) { }
        override fun onIsPlayingChanged(isPlaying: Boolean) { }
        override fun onLoadingChanged(isLoading: Boolean) { }
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) { }
        override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) { }
        override fun onMetadata(metadata: Metadata) { }
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) { }
        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) { }
        override fun onPlaybackStateChanged(state: Int) {
            // Passes the raw Player state constant (idle, buffering, ready or ended) along with
            // the views and playback objects, so the listener can change them directly.
            interaction?.onPlaybackStateChanged(thumbnailView, playerView, data, player, mediaSource, state)
        }
        override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) { }
        override fun onPlayerError(error: PlaybackException) { }
        override fun onPlayerErrorChanged(error: PlaybackException?) { }
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) { }
        override fun onPlaylistMetadataChanged(playlistMetadata: MediaMetadata) { }
        override fun onPositionDiscontinuity(reason: Int) { }
        override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) { }
        override fun onRenderedFirstFrame() { }
        override fun onRepeatModeChanged(repeatMode: Int) { }
        fun onSeekProcessed() { }
        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) { }
        override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) { }
        override fun onSurfaceSizeChanged(width: Int, height: Int) { }
        override fun onTimelineChanged(timeline: Timeline, reason: Int) { }
        override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) { }
        fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) { }
        override fun onTracksChanged(tracks: Tracks) { }
        override fun onVideoSizeChanged(videoSize: VideoSize) { }
        override fun onVolumeChanged(volume: Float) { }
    }
    var lifecycleOwner: LifecycleOwner? = null
    /**
     * Resume point saved by pausePlayback and releasePlayer. It starts at item 0, position 0 until
     * the first save.
     */
    private var positionMs = 0L
    private var windowIndex: Int = 0

    /**
     * The order of addView sets the drawing order: the background is at the bottom, the player is
     * in the middle and the thumbnail is on top. Both images fill the width and, with
     * adjustViewBounds, take their height from their own aspect ratio.
     */
    init {
        bgImageView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        bgImageView.adjustViewBounds = true
        addView(bgImageView)
        addView(playerView)
        thumbnailView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        thumbnailView.adjustViewBounds = true
        addView(thumbnailView)

        // The player starts hidden. Nothing in this class makes it visible again, so that is left
        // to whoever gets the views through PlaybackStateListener.
        playerView.visibility = View.INVISIBLE
        player?.addListener(videoCallback)
        playerView.player = player
    }

    /**
     * Builds the playlist from scratch. If loopStartTime is 3 and there are two paths A and B, the
     * result is four entries: A, A from 3 s, B, B from 3 s. Without loopStartTime it is just A, B.
     */
    private fun setMediaItems(videoSnippetData: VideoSnippetDataType7) {
        synchronized(mediaSource) {
            mediaSource.clear()
        }
        for (media in videoSnippetData.mediaFilePaths) {
            val factory =
                ProgressiveMediaSource.Factory(DefaultDataSource.Factory(playerView.context))
            val subSource = factory.createMediaSource(MediaItem.Builder().apply { setUri(media?.let { Uri.parse(it) }) }.build())
            synchronized(mediaSource) {
                mediaSource.addMediaSources(mediaSource.size, Collections.singletonList<MediaSource>(subSource))
            }
            val loopStartSeconds = videoSnippetData.videoData?.fullScreenVideoConfig?.loopStartTime
            if (loopStartSeconds != null) {
                // Extra copy of the item that starts at the loop start time
                val clippedSource = ClippingMediaSource(subSource, TimeUnit.SECONDS.toMicros(loopStartSeconds), Long.MIN_VALUE)
                synchronized(mediaSource) {
                    mediaSource.addMediaSources(mediaSource.size, Collections.singletonList<MediaSource>(clippedSource))
                }
            }
        }
        // Has no effect while the player is released. setData creates a player before calling
        // this, so the list is not lost.
        player?.setMediaSource(mediaSource)
    }

    override fun onShow() {
        resumePlayback()
    }

    override fun onHide() {
        pausePlayback()
    }

    /**
     * Copies the flag that setData derived from autoplay. Null data counts as false.
     */
    fun syncPlayWhenReady() {
        if(data?.playWhenReady == true) {
            player?.playWhenReady = true
        } else {
            player?.playWhenReady = false
        }
    }

    /**
     * Saves the resume point before the player is destroyed. After this, resumePlayback and
     * pausePlayback do nothing to the player until setData builds a new one.
     */
    fun releasePlayer() {
        positionMs = player?.currentPosition ?: 0L
        windowIndex = player?.currentMediaItemIndex ?: 0
        player?.playWhenReady
        player?.stop()
        player?.release()
        player = null
    }

    fun resumePlayback() {
        val videoSnippetData = data ?: return
        // A configured start time takes priority over the saved position, so each resume starts
        // again from that time. For example, 5 seeks to 5000 ms in the current item.
        val startSeek = videoSnippetData.videoData?.fullScreenVideoConfig?.startVideoTime
        if (startSeek != null && player != null) {
            player?.seekTo(TimeUnit.SECONDS.toMillis(startSeek.toInt().toLong()))
        } else {
            // Returns to the item and position saved by the last pause or release.
            player?.seekTo(windowIndex, positionMs)
        }
        // Prepare comes after the seek so that loading starts at the chosen position.
        player?.prepare()
        syncPlayWhenReady()
    }

    fun pausePlayback() {
        positionMs = player?.currentPosition ?: 0L
        windowIndex = player?.currentMediaItemIndex ?: 0
        player?.playWhenReady
        player?.playWhenReady = false
    }

    /**
     * ON_PAUSE and ON_STOP both only pause, and only ON_DESTROY frees the player. The other events
     * are ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_RESUME -> {
                resumePlayback()
            }
            Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP -> {
                pausePlayback()
            }
            Lifecycle.Event.ON_DESTROY -> {
                releasePlayer()
            }
            else -> {}
        }
    }

    /**
     * The order matters: store the data, load the images, work out playWhenReady, make sure a
     * player exists, rebuild the playlist, seek, prepare, size the view, apply playWhenReady, then
     * observe the lifecycle.
     */
    override fun setData(data: VideoSnippetDataType7?) {

        this.data = data
        // Null data still replaces the stored data but leaves the player and the views unchanged.
        if (data == null)
            return

        loadImageAndToggleVisibility(thumbnailView, data.videoData?.thumbnail?.url?.let { ImageData(it) }, null)
        loadImageAndToggleVisibility(bgImageView,data.bgImage, null)
        val context = playerView.context
        val autoplay = data?.videoData?.fullScreenVideoConfig?.autoplay
        // Writes to the data object that was passed in. An autoplay value of 1 gives true, and any
        // other value, including null, gives false.
        data?.playWhenReady = autoplay == 1

        if (player == null) {
            player = ExoPlayer.Builder(context).build()
            player?.addListener(videoCallback)
            playerView.player = player
        }
        setMediaItems(data)

        val startSeek = data.videoData?.fullScreenVideoConfig?.startVideoTime
        if (startSeek != null && player != null) {
            player?.seekTo(TimeUnit.SECONDS.toMillis(startSeek.toInt().toLong()))
        } else {
            player?.seekTo(windowIndex, positionMs)
        }
        player?.prepare()
        // The height is the screen width divided by the ratio. For example, a width of 1080 with a
        // ratio of 1.5 gives a height of 720.
        data.videoData?.aspectRatio?.let {
            playerView.layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (getScreenWidth() / it).toInt()
            )
        }
        syncPlayWhenReady()

        // Removing before adding keeps a single registration when the view is bound again. If the
        // owner is already resumed, adding the observer sends it the events up to ON_RESUME, which
        // calls resumePlayback. lifecycleOwner has to be set before setData, or nothing is
        // observed.
        lifecycleOwner?.lifecycle?.removeObserver(this)
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    /**
     * Extends Player.Listener, but this class only calls the six-argument onPlaybackStateChanged.
     */
    interface PlaybackStateListener: Player.Listener {
        fun onPlaybackStateChanged(thumbnailView: ImageView, playerView: PlayerView, data: VideoSnippetDataType7?, player: ExoPlayer?, mediaSource: MediaSource, state: Int)
    }
}
