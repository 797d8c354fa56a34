/*
 * Provides one empty function for each player listener callback. Each function takes a nullable
 * FeedListInteractions first, followed by that callback's own arguments widened to nullable types,
 * so null can be passed in every position. No body reads its arguments, stores anything or returns
 * anything but Unit. Calls can therefore come in any order, any number of times and with any
 * values, and none of them has an effect. Being a Kotlin object, it is a single shared instance,
 * but with no fields there is no shared state.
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

/** No-op player listener callbacks for [FeedListInteractions]. */
object FeedListEventHandlers {
    /**
     * Volume arrives as a Float here, while onDeviceVolumeChanged further down takes an Int volume
     * plus a muted flag.
     */
    fun onVolumeChanged(interactions: FeedListInteractions?, volume: Float) {}

    fun onAudioAttributesChanged(interactions: FeedListInteractions?, audioAttributes: AudioAttributes?) {}

    fun onSkipSilenceEnabledChanged(interactions: FeedListInteractions?, skipSilenceEnabled: Boolean) {}

    fun onAudioSessionIdChanged(interactions: FeedListInteractions?, audioSessionId: Int) {}

    fun onDeviceInfoChanged(interactions: FeedListInteractions?, deviceInfo: DeviceInfo?) {}

    fun onDeviceVolumeChanged(interactions: FeedListInteractions?, volume: Int, muted: Boolean) {}

    fun onAvailableCommandsChanged(interactions: FeedListInteractions?, availableCommands: Player.Commands?) {}

    /**
     * Cues are typed List<*>? rather than as a list of a cue class, so a list with any element
     * type, or null, is accepted.
     */
    fun onCues(interactions: FeedListInteractions?, cues: List<*>?) {}

    /**
     * Receives the player and its Player.Events together; with the body empty, neither is queried.
     */
    fun onEvents(interactions: FeedListInteractions?, player: Player?, events: Player.Events?) {}

    fun onIsLoadingChanged(interactions: FeedListInteractions?, isLoading: Boolean) {}

    fun onIsPlayingChanged(interactions: FeedListInteractions?, isPlaying: Boolean) {}

    /**
     * This is separate from onPlayerError further down; the nullable error here lets a cleared
     * error be passed as null.
     */
    fun onPlayerErrorChanged(interactions: FeedListInteractions?, error: PlaybackException?) {}

    fun onMaxSeekToPreviousPositionChanged(interactions: FeedListInteractions?, maxSeekToPreviousPositionMs: Long) {}

    fun onMediaItemTransition(interactions: FeedListInteractions?, mediaItem: MediaItem?, reason: Int) {}

    fun onMediaMetadataChanged(interactions: FeedListInteractions?, mediaMetadata: MediaMetadata?) {}

    fun onMetadata(interactions: FeedListInteractions?, metadata: Metadata?) {}

    fun onPlayWhenReadyChanged(interactions: FeedListInteractions?, playWhenReady: Boolean, reason: Int) {}

    fun onPlaybackParametersChanged(interactions: FeedListInteractions?, playbackParameters: PlaybackParameters?) {}

    fun onPlaybackStateChanged(interactions: FeedListInteractions?, playbackState: Int) {}

    fun onPlaybackSuppressionReasonChanged(interactions: FeedListInteractions?, playbackSuppressionReason: Int) {}

    fun onPlayerError(interactions: FeedListInteractions?, error: PlaybackException?) {}

    fun onPlaylistMetadataChanged(interactions: FeedListInteractions?, playlistMetadata: MediaMetadata?) {}

    /**
     * This is the four-argument form with old and new PositionInfo. The deprecated overload near
     * the end takes only the reason Int, and Kotlin picks between the two by argument count.
     */
    fun onPositionDiscontinuity(interactions: FeedListInteractions?, oldPosition: Player.PositionInfo?, newPosition: Player.PositionInfo?, reason: Int) {}

    fun onRenderedFirstFrame(interactions: FeedListInteractions?) {}

    fun onRepeatModeChanged(interactions: FeedListInteractions?, repeatMode: Int) {}

    fun onSeekBackIncrementChanged(interactions: FeedListInteractions?, seekBackIncrementMs: Long) {}

    fun onSeekForwardIncrementChanged(interactions: FeedListInteractions?, seekForwardIncrementMs: Long) {}

    fun onShuffleModeEnabledChanged(interactions: FeedListInteractions?, shuffleModeEnabled: Boolean) {}

    fun onSurfaceSizeChanged(interactions: FeedListInteractions?, width: Int, height: Int) {}

    fun onTimelineChanged(interactions: FeedListInteractions?, timeline: Timeline?, reason: Int) {}

    fun onTrackSelectionParametersChanged(interactions: FeedListInteractions?, parameters: TrackSelectionParameters?) {}

    /**
     * The Tracks value is named tracksInfo here, while the deprecated onTracksChanged at the end
     * takes a TrackGroupArray and TrackSelectionArray pair instead.
     */
    fun onTracksInfoChanged(interactions: FeedListInteractions?, tracksInfo: Tracks?) {}

    fun onVideoSizeChanged(interactions: FeedListInteractions?, videoSize: VideoSize?) {}

    @Deprecated("Deprecated player callback")
    fun onLoadingChanged(interactions: FeedListInteractions?, isLoading: Boolean) {}

    @Deprecated("Deprecated player callback")
    fun onPlayerStateChanged(interactions: FeedListInteractions?, playWhenReady: Boolean, playbackState: Int) {}

    @Deprecated("Deprecated player callback")
    fun onPositionDiscontinuity(interactions: FeedListInteractions?, reason: Int) {}

    @Deprecated("Deprecated player callback")
    fun onSeekProcessed(interactions: FeedListInteractions?) {}

    @Deprecated("Deprecated player callback")
    fun onTracksChanged(interactions: FeedListInteractions?, trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {}
}
