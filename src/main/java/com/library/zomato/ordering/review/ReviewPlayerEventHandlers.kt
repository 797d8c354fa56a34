/*
 * Collects player-event callbacks for the review list as functions on a companion object, so
 * callers use the class name without an instance. Each one takes the list's ReviewListInteractions
 * plus the event's data from the ExoPlayer Player API. Every body is empty, so calling any of
 * them, in any order, changes no state. Functions marked deprecated here give Kotlin callers a
 * compile-time warning but behave the same as the rest.
 */
package com.library.zomato.ordering.review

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

class ReviewPlayerEventHandlers {
    companion object {

        fun onSeekBackIncrementChanged(
            interactions: ReviewListInteractions,
            seekBackIncrementMs: Long,
        ) {
            // do nothing
        }

        fun onSeekForwardIncrementChanged(
            interactions: ReviewListInteractions,
            seekForwardIncrementMs: Long,
        ) {
            // do nothing
        }

        /**
         * The annotation makes each call site warn at compile time with this message; the call
         * itself still returns without effect.
         */
        @Deprecated("Deprecated in Java")
        fun onSeekProcessedLegacy(interactions: ReviewListInteractions) {
            // do nothing
        }

        /**
         * Both loading handlers ignore the flag, so neither true nor false leads to any change
         * through them.
         */
        fun onLoadingChanged(
            interactions: ReviewListInteractions,
            isLoading: Boolean,
        ) {
            // do nothing
        }

        fun onIsLoadingChanged(
            interactions: ReviewListInteractions,
            isLoading: Boolean,
        ) {
            // do nothing
        }

        /**
         * Neither int is read, so callers may pass any values.
         */
        fun onPositionDiscontinuity(
            interactions: ReviewListInteractions,
            first: Int,
            second: Int,
        ) {
            // do nothing
        }

        /**
         * The timeline and its change reason are received and dropped; a new or empty timeline
         * causes nothing here.
         */
        fun onTimelineChanged(
            interactions: ReviewListInteractions,
            timeline: Timeline,
            reason: Int,
        ) {
            // do nothing
        }

        fun onTrackSelectionParametersChanged(
            interactions: ReviewListInteractions,
            parameters: TrackSelectionParameters,
        ) {
            // do nothing
        }

        @Deprecated("Deprecated in Java")
        fun onTracksChangedLegacy(
            interactions: ReviewListInteractions,
            trackGroups: TrackGroupArray,
            trackSelections: TrackSelectionArray,
        ) {
            // do nothing
        }

        fun onPlaybackParametersChanged(
            interactions: ReviewListInteractions,
            playbackParameters: Tracks,
        ) {
            // do nothing
        }

        fun onVideoSizeChanged(
            interactions: ReviewListInteractions,
            videoSize: VideoSize,
        ) {
            // do nothing
        }

        /**
         * ExoPlayer volume runs from 0 to 1; any float, in range or not, is ignored.
         */
        fun onVolumeChanged(
            interactions: ReviewListInteractions,
            volume: Float,
        ) {
            // do nothing
        }

        fun onAudioSessionIdChanged(
            interactions: ReviewListInteractions,
            audioSessionId: AudioAttributes,
        ) {
            // do nothing
        }

        /**
         * repeatMode carries one of the Player repeat-mode constants; the value is neither checked
         * nor stored.
         */
        fun onRepeatModeChanged(
            interactions: ReviewListInteractions,
            repeatMode: Int,
        ) {
            // do nothing
        }

        fun onAvailableCommandsChanged(
            interactions: ReviewListInteractions,
            availableCommands: Player.Commands,
        ) {
            // do nothing
        }

        fun onCuesChanged(
            interactions: ReviewListInteractions,
            cues: List<*>,
        ) {
            // do nothing
        }

        fun onDeviceInfoChanged(
            interactions: ReviewListInteractions,
            deviceInfo: DeviceInfo,
        ) {
            // do nothing
        }

        fun onDeviceVolumeChanged(
            interactions: ReviewListInteractions,
            volume: Int,
            muted: Boolean,
        ) {
            // do nothing
        }

        /**
         * Player.Events groups the events raised in one player loop iteration; none of them is
         * passed on to the single-event handlers in this object.
         */
        fun onEventsChanged(
            interactions: ReviewListInteractions,
            player: Player,
            events: Player.Events,
        ) {
            // do nothing
        }

        fun onSkipSilenceEnabledChanged(
            interactions: ReviewListInteractions,
            skipSilenceEnabled: Boolean,
        ) {
            // do nothing
        }

        fun onShuffleModeEnabledChanged(
            interactions: ReviewListInteractions,
            shuffleModeEnabled: Boolean,
        ) {
            // do nothing
        }

        @Deprecated("Deprecated in Java")
        fun onShuffleModeEnabledLegacy(
            interactions: ReviewListInteractions,
            shuffleModeEnabled: Boolean,
        ) {
            // do nothing
        }

        fun onMaxSeekToPreviousPositionChanged(
            interactions: ReviewListInteractions,
            maxSeekToPreviousPositionMs: Long,
        ) {
            // do nothing
        }

        fun onMediaItemTransition(
            interactions: ReviewListInteractions,
            mediaItem: MediaItem,
            reason: Int,
        ) {
            // do nothing
        }

        fun onPlaybackSuppressionReasonChanged(
            interactions: ReviewListInteractions,
            playbackSuppressionReason: MediaMetadata,
        ) {
            // do nothing
        }

        fun onMetadata(
            interactions: ReviewListInteractions,
            metadata: Metadata,
        ) {
            // do nothing
        }

        fun onPlayWhenReadyChanged(
            interactions: ReviewListInteractions,
            playWhenReady: Boolean,
            reason: Int,
        ) {
            // do nothing
        }

        fun onMediaMetadataChanged(
            interactions: ReviewListInteractions,
            mediaMetadata: PlaybackParameters,
        ) {
            // do nothing
        }

        /**
         * Playback state changes such as buffering or ended leave the list untouched, because this
         * body is empty.
         */
        fun onPlaybackStateChanged(
            interactions: ReviewListInteractions,
            playbackState: Int,
        ) {
            // do nothing
        }

        fun onPlaybackSuppressionChanged(
            interactions: ReviewListInteractions,
            suppressionReason: Int,
        ) {
            // do nothing
        }

        /**
         * Playback errors stop here: nothing is logged, rethrown or shown, so a failed video gives
         * no signal through this handler.
         */
        fun onPlayerError(
            interactions: ReviewListInteractions,
            error: PlaybackException,
        ) {
            // do nothing
        }

        fun onPlayerErrorChanged(
            interactions: ReviewListInteractions,
            error: PlaybackException,
        ) {
            // do nothing
        }

        @Deprecated("Deprecated in Java")
        fun onPlayerStateChangedLegacy(
            interactions: ReviewListInteractions,
            playWhenReady: Boolean,
            playbackState: Int,
        ) {
            // do nothing
        }

        fun onPlayerErrorDetailsChanged(
            interactions: ReviewListInteractions,
            playbackSuppressionReason: MediaMetadata,
        ) {
            // do nothing
        }

        @Deprecated("Deprecated in Java")
        fun onPositionDiscontinuityLegacy(
            interactions: ReviewListInteractions,
            reason: Int,
        ) {
            // do nothing
        }

        /**
         * Old and new positions are both given but not compared, so seeks and automatic
         * transitions are treated alike, as no-ops.
         */
        fun onPositionDiscontinuityDetails(
            interactions: ReviewListInteractions,
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int,
        ) {
            // do nothing
        }

        fun onRenderedFirstFrame(interactions: ReviewListInteractions) {
            // do nothing
        }

        /**
         * Same no-op as onRepeatModeChanged, taking the same int.
         */
        fun onRepeatModeUpdated(interactions: ReviewListInteractions, repeatMode: Int) {
            // do nothing
        }
    }
}
