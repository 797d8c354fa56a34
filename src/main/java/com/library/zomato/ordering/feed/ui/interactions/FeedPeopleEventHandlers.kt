/*
 * Holds a matching empty function for each player listener callback, taking a nullable
 * FeedPeopleInteractions followed by the callback's arguments in nullable form. Nothing is read,
 * stored or returned, so callers may invoke these in any order and with null or out-of-range
 * values without changing anything. The object keeps no fields, so its single Kotlin instance
 * carries no state between calls.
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

/** No-op player listener callbacks for [FeedPeopleInteractions]. */
object FeedPeopleEventHandlers {
    /**
     * Takes a Float volume; the device-level variant below instead takes an Int volume and a muted
     * Boolean.
     */
    fun onVolumeChanged(interactions: FeedPeopleInteractions?, volume: Float) {}

    fun onAudioAttributesChanged(interactions: FeedPeopleInteractions?, audioAttributes: AudioAttributes?) {}

    fun onSkipSilenceEnabledChanged(interactions: FeedPeopleInteractions?, skipSilenceEnabled: Boolean) {}

    fun onAudioSessionIdChanged(interactions: FeedPeopleInteractions?, audioSessionId: Int) {}

    fun onDeviceInfoChanged(interactions: FeedPeopleInteractions?, deviceInfo: DeviceInfo?) {}

    fun onDeviceVolumeChanged(interactions: FeedPeopleInteractions?, volume: Int, muted: Boolean) {}

    fun onAvailableCommandsChanged(interactions: FeedPeopleInteractions?, availableCommands: Player.Commands?) {}

    /**
     * The List<*>? type accepts cues of any element type, or null, since the contents are never
     * inspected.
     */
    fun onCues(interactions: FeedPeopleInteractions?, cues: List<*>?) {}

    /**
     * Player and Events are both nullable and unused, so calling this with nulls is allowed.
     */
    fun onEvents(interactions: FeedPeopleInteractions?, player: Player?, events: Player.Events?) {}

    fun onIsLoadingChanged(interactions: FeedPeopleInteractions?, isLoading: Boolean) {}

    fun onIsPlayingChanged(interactions: FeedPeopleInteractions?, isPlaying: Boolean) {}

    /**
     * Kept apart from onPlayerError further down; a null error here can stand for the error being
     * cleared.
     */
    fun onPlayerErrorChanged(interactions: FeedPeopleInteractions?, error: PlaybackException?) {}

    fun onMaxSeekToPreviousPositionChanged(interactions: FeedPeopleInteractions?, maxSeekToPreviousPositionMs: Long) {}

    fun onMediaItemTransition(interactions: FeedPeopleInteractions?, mediaItem: MediaItem?, reason: Int) {}

    fun onMediaMetadataChanged(interactions: FeedPeopleInteractions?, mediaMetadata: MediaMetadata?) {}

    fun onMetadata(interactions: FeedPeopleInteractions?, metadata: Metadata?) {}

    fun onPlayWhenReadyChanged(interactions: FeedPeopleInteractions?, playWhenReady: Boolean, reason: Int) {}

    fun onPlaybackParametersChanged(interactions: FeedPeopleInteractions?, playbackParameters: PlaybackParameters?) {}

    fun onPlaybackStateChanged(interactions: FeedPeopleInteractions?, playbackState: Int) {}

    fun onPlaybackSuppressionReasonChanged(interactions: FeedPeopleInteractions?, playbackSuppressionReason: Int) {}

    fun onPlayerError(interactions: FeedPeopleInteractions?, error: PlaybackException?) {}

    fun onPlaylistMetadataChanged(interactions: FeedPeopleInteractions?, playlistMetadata: MediaMetadata?) {}

    /**
     * Kotlin resolves this four-argument overload, with old and new PositionInfo, separately from
     * the reason-only deprecated one near the end, purely by parameter count.
     */
    fun onPositionDiscontinuity(interactions: FeedPeopleInteractions?, oldPosition: Player.PositionInfo?, newPosition: Player.PositionInfo?, reason: Int) {}

    fun onRenderedFirstFrame(interactions: FeedPeopleInteractions?) {}

    fun onRepeatModeChanged(interactions: FeedPeopleInteractions?, repeatMode: Int) {}

    fun onSeekBackIncrementChanged(interactions: FeedPeopleInteractions?, seekBackIncrementMs: Long) {}

    fun onSeekForwardIncrementChanged(interactions: FeedPeopleInteractions?, seekForwardIncrementMs: Long) {}

    fun onShuffleModeEnabledChanged(interactions: FeedPeopleInteractions?, shuffleModeEnabled: Boolean) {}

    /**
     * Width and height Ints are taken as given; zero or negative sizes are accepted, since nothing
     * reads them.
     */
    fun onSurfaceSizeChanged(interactions: FeedPeopleInteractions?, width: Int, height: Int) {}

    fun onTimelineChanged(interactions: FeedPeopleInteractions?, timeline: Timeline?, reason: Int) {}

    fun onTrackSelectionParametersChanged(interactions: FeedPeopleInteractions?, parameters: TrackSelectionParameters?) {}

    /**
     * The parameter is named tracksInfo but typed Tracks; the deprecated onTracksChanged at the
     * end uses the older TrackGroupArray and TrackSelectionArray pair.
     */
    fun onTracksInfoChanged(interactions: FeedPeopleInteractions?, tracksInfo: Tracks?) {}

    fun onVideoSizeChanged(interactions: FeedPeopleInteractions?, videoSize: VideoSize?) {}

    @Deprecated("Deprecated player callback")
    fun onLoadingChanged(interactions: FeedPeopleInteractions?, isLoading: Boolean) {}

    @Deprecated("Deprecated player callback")
    fun onPlayerStateChanged(interactions: FeedPeopleInteractions?, playWhenReady: Boolean, playbackState: Int) {}

    @Deprecated("Deprecated player callback")
    fun onPositionDiscontinuity(interactions: FeedPeopleInteractions?, reason: Int) {}

    @Deprecated("Deprecated player callback")
    fun onSeekProcessed(interactions: FeedPeopleInteractions?) {}

    @Deprecated("Deprecated player callback")
    fun onTracksChanged(interactions: FeedPeopleInteractions?, trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {}
}
