/*
 * Collects player event handlers as functions of one stateless object, each taking the preference
 * view model first and then the values of a single event, with parameter types taken from
 * ExoPlayer's player API. Every body is empty, so no call reads or changes the model. Calls may
 * therefore arrive in any order, repeat, or be skipped without any effect on preference state.
 */
package com.library.zomato.ordering.preferences.domain

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player

object PlayerListenerCallbacks {
    /**
     * No range check is made on the increment, so zero or negative values pass through unchanged.
     */
    fun onSeekBackIncrementChanged(model: UserPreferenceViewModel, incrementMs: Long) {
    }

    fun onSeekForwardIncrementChanged(model: UserPreferenceViewModel, incrementMs: Long) {
    }

    /**
     * An empty deprecation message means call sites get a compiler warning with no replacement
     * hint; the call itself still has no effect.
     */
    @Deprecated("")
    fun onDeprecatedPlaybackEvent(model: UserPreferenceViewModel) {
    }

    fun onShuffleModeChanged(model: UserPreferenceViewModel, shuffleModeEnabled: Boolean) {
    }

    fun onLoadingChanged(model: UserPreferenceViewModel, isLoading: Boolean) {
    }

    /**
     * Takes the new position as an Int, unlike the Long values taken by the increment handlers, so
     * a caller holding a Long must narrow it first.
     */
    fun onPositionDiscontinuity(model: UserPreferenceViewModel, reason: Int, newPosition: Int) {
    }

    fun onTimelineChanged(model: UserPreferenceViewModel, timeline: Timeline, reason: Int) {
    }

    fun onTrackSelectionChanged(model: UserPreferenceViewModel, trackSelectionParameters: TrackSelectionParameters) {
    }

    /**
     * This deprecated variant takes the older TrackGroupArray and TrackSelectionArray pair, while
     * onTracksInfoChanged takes a single Tracks value instead.
     */
    @Deprecated("")
    fun onTracksChangedLegacy(model: UserPreferenceViewModel, trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
    }

    fun onTracksInfoChanged(model: UserPreferenceViewModel, tracksInfo: Tracks) {
    }

    fun onVideoSizeChanged(model: UserPreferenceViewModel, videoSize: VideoSize) {
    }

    fun onVolumeChanged(model: UserPreferenceViewModel, volume: Float) {
    }

    fun onAudioAttributesChanged(model: UserPreferenceViewModel, audioAttributes: AudioAttributes) {
    }

    fun onAudioSessionIdChanged(model: UserPreferenceViewModel, sessionId: Int) {
    }

    fun onAvailableCommandsChanged(model: UserPreferenceViewModel, commandsAvailable: Player.Commands) {
    }

    /**
     * The star-projected list accepts a list of any element type, since no element is read.
     */
    fun onCues(model: UserPreferenceViewModel, cues: List<*>) {
    }

    fun onDeviceInfoChanged(model: UserPreferenceViewModel, deviceInfo: DeviceInfo) {
    }

    fun onDeviceVolumeChanged(model: UserPreferenceViewModel, volume: Int, muted: Boolean) {
    }

    /**
     * Receives the Player instance itself together with the batched Player.Events set.
     */
    fun onEvents(model: UserPreferenceViewModel, player: Player, events: Player.Events) {
    }

    fun onIsLoadingChanged(model: UserPreferenceViewModel, isLoading: Boolean) {
    }

    fun onIsPlayingChanged(model: UserPreferenceViewModel, isPlaying: Boolean) {
    }

    @Deprecated("")
    fun onLoadingStateChangedLegacy(model: UserPreferenceViewModel, isLoading: Boolean) {
    }

    fun onMaxSeekToPreviousPositionChanged(model: UserPreferenceViewModel, maxSeekToPreviousPositionMs: Long) {
    }

    fun onMediaItemTransition(model: UserPreferenceViewModel, mediaItem: MediaItem, reason: Int) {
    }

    fun onMediaMetadataChanged(model: UserPreferenceViewModel, mediaMetadata: MediaMetadata) {
    }

    fun onMetadata(model: UserPreferenceViewModel, metadata: Metadata) {
    }

    fun onPlayWhenReadyChanged(model: UserPreferenceViewModel, playWhenReady: Boolean, reason: Int) {
    }

    fun onPlaybackParametersChanged(model: UserPreferenceViewModel, playbackParameters: PlaybackParameters) {
    }

    fun onPlaybackStateChanged(model: UserPreferenceViewModel, playbackState: Int) {
    }

    fun onPlaybackSuppressionReasonChanged(model: UserPreferenceViewModel, playbackSuppressionReason: Int) {
    }

    /**
     * The error is nullable here, so callers may pass null; onPlayerError below requires a
     * non-null exception.
     */
    fun onPlayerErrorChanged(model: UserPreferenceViewModel, error: PlaybackException?) {
    }

    fun onPlayerError(model: UserPreferenceViewModel, error: PlaybackException) {
    }

    /**
     * Combines playWhenReady and playback state in one call, which onPlayWhenReadyChanged and
     * onPlaybackStateChanged take separately.
     */
    @Deprecated("")
    fun onPlayerStateChangedLegacy(model: UserPreferenceViewModel, playWhenReady: Boolean, playbackState: Int) {
    }

    fun onPlaylistMetadataChanged(model: UserPreferenceViewModel, mediaMetadata: MediaMetadata) {
    }

    @Deprecated("")
    fun onPositionDiscontinuityLegacy(model: UserPreferenceViewModel, reason: Int) {
    }

    /**
     * Takes both the old and new Player.PositionInfo along with an Int reason.
     */
    fun onPositionChanged(model: UserPreferenceViewModel, positionInfo: Player.PositionInfo, newPositionInfo: Player.PositionInfo, reason: Int) {
    }

    fun onRenderedFirstFrame(model: UserPreferenceViewModel) {
    }

    fun onRepeatModeChanged(model: UserPreferenceViewModel, repeatMode: Int) {
    }
}
