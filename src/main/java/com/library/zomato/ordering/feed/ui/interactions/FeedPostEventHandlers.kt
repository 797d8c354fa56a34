/*
 * Offers an empty function for each player listener callback, with a nullable FeedPostInteractions
 * as the first argument and the callback's own arguments after it, all in nullable form. None of
 * the bodies touches its arguments, keeps state or returns a value. Call order, repetition and
 * null inputs therefore make no difference. The object has no fields, so its single shared
 * instance holds nothing between calls.
 */
package com.library.zomato.ordering.feed.ui.interactions

import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize

/** No-op player listener callbacks for [FeedPostInteractions]. */
object FeedPostEventHandlers {
    /**
     * Float volume here; the device variant further down takes an Int volume together with a muted
     * flag.
     */
    fun onVolumeChanged(interactions: FeedPostInteractions?, volume: Float) {}

    fun onAudioAttributesChanged(interactions: FeedPostInteractions?, audioAttributes: AudioAttributes?) {}

    fun onSkipSilenceEnabledChanged(interactions: FeedPostInteractions?, skipSilenceEnabled: Boolean) {}

    fun onAudioSessionIdChanged(interactions: FeedPostInteractions?, audioSessionId: Int) {}

    fun onDeviceInfoChanged(interactions: FeedPostInteractions?, deviceInfo: DeviceInfo?) {}

    fun onDeviceVolumeChanged(interactions: FeedPostInteractions?, volume: Int, muted: Boolean) {}

    fun onAvailableCommandsChanged(interactions: FeedPostInteractions?, availableCommands: Player.Commands?) {}

    /**
     * Typed List<*>? so a list of any element type, or null, can be passed; the elements are never
     * read.
     */
    fun onCues(interactions: FeedPostInteractions?, cues: List<*>?) {}

    /**
     * Both the player and the batched Events may be null, as the empty body uses neither.
     */
    fun onEvents(interactions: FeedPostInteractions?, player: Player?, events: Player.Events?) {}

    fun onIsLoadingChanged(interactions: FeedPostInteractions?, isLoading: Boolean) {}

    fun onIsPlayingChanged(interactions: FeedPostInteractions?, isPlaying: Boolean) {}

    /**
     * Separate from onPlayerError below; its nullable error allows a cleared error to be reported
     * as null.
     */
    fun onPlayerErrorChanged(interactions: FeedPostInteractions?, error: PlaybackException?) {}

    fun onMaxSeekToPreviousPositionChanged(interactions: FeedPostInteractions?, maxSeekToPreviousPositionMs: Long) {}

    fun onMediaItemTransition(interactions: FeedPostInteractions?, mediaItem: MediaItem?, reason: Int) {}

    fun onMediaMetadataChanged(interactions: FeedPostInteractions?, mediaMetadata: MediaMetadata?) {}

    fun onMetadata(interactions: FeedPostInteractions?, metadata: Metadata?) {}

    fun onPlayWhenReadyChanged(interactions: FeedPostInteractions?, playWhenReady: Boolean, reason: Int) {}

    fun onPlaybackParametersChanged(interactions: FeedPostInteractions?, playbackParameters: PlaybackParameters?) {}

    fun onPlaybackStateChanged(interactions: FeedPostInteractions?, playbackState: Int) {}

    fun onPlaybackSuppressionReasonChanged(interactions: FeedPostInteractions?, playbackSuppressionReason: Int) {}

    fun onPlayerError(interactions: FeedPostInteractions?, error: PlaybackException?) {}

    fun onPlaylistMetadataChanged(interactions: FeedPostInteractions?, playlistMetadata: MediaMetadata?) {}

    /**
     * Four-argument overload with old and new PositionInfo. The deprecated version near the end
     * takes only the reason, and the compiler selects between them by argument count.
     */
    fun onPositionDiscontinuity(interactions: FeedPostInteractions?, oldPosition: Player.PositionInfo?, newPosition: Player.PositionInfo?, reason: Int) {}

    fun onRenderedFirstFrame(interactions: FeedPostInteractions?) {}

    fun onRepeatModeChanged(interactions: FeedPostInteractions?, repeatMode: Int) {}

    fun onSeekBackIncrementChanged(interactions: FeedPostInteractions?, seekBackIncrementMs: Long) {}

    fun onSeekForwardIncrementChanged(interactions: FeedPostInteractions?, seekForwardIncrementMs: Long) {}

    fun onShuffleModeEnabledChanged(interactions: FeedPostInteractions?, shuffleModeEnabled: Boolean) {}

    /**
     * Any width and height, including zero or negative values, are accepted unchecked because the
     * body is empty.
     */
    fun onSurfaceSizeChanged(interactions: FeedPostInteractions?, width: Int, height: Int) {}

    fun onTimelineChanged(interactions: FeedPostInteractions?, timeline: Timeline?, reason: Int) {}

    fun onTrackSelectionParametersChanged(interactions: FeedPostInteractions?, parameters: TrackSelectionParameters?) {}

    /**
     * Takes a Tracks value named tracksInfo, while the deprecated onTracksChanged at the end takes
     * a TrackGroupArray and TrackSelectionArray pair.
     */
    fun onTracksInfoChanged(interactions: FeedPostInteractions?, tracksInfo: Tracks?) {}

    fun onVideoSizeChanged(interactions: FeedPostInteractions?, videoSize: VideoSize?) {}

    @Deprecated("Deprecated player callback")
    fun onLoadingChanged(interactions: FeedPostInteractions?, isLoading: Boolean) {}

    @Deprecated("Deprecated player callback")
    fun onPlayerStateChanged(interactions: FeedPostInteractions?, playWhenReady: Boolean, playbackState: Int) {}

    @Deprecated("Deprecated player callback")
    fun onPositionDiscontinuity(interactions: FeedPostInteractions?, reason: Int) {}

    @Deprecated("Deprecated player callback")
    fun onSeekProcessed(interactions: FeedPostInteractions?) {}

    @Deprecated("Deprecated player callback")
    fun onTracksChanged(interactions: FeedPostInteractions?, trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {}
}
