package com.library.zomato.ordering.review

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.audio.d
import com.google.android.exoplayer2.k1
import com.google.android.exoplayer2.l1
import com.google.android.exoplayer2.m0
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.n
import com.google.android.exoplayer2.n0
import com.google.android.exoplayer2.source.r0
import com.google.android.exoplayer2.trackselection.h
import com.google.android.exoplayer2.trackselection.j
import com.google.android.exoplayer2.video.p
import com.google.android.exoplayer2.w0
import com.google.android.exoplayer2.x0

/**
 * Every handler takes the review interactions plus the event's own arguments and ignores both.
 * Player events therefore change nothing in the review list until a body is added here.
 */
class ReviewPlayerEventHandlers {
    companion object {

        /**
         * The seek step sizes are ignored in both directions, so changing them has no effect on
         * the list.
         */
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
         * The Legacy handlers are marked deprecated, so calls to them raise a compiler warning.
         * They still do nothing, like the rest.
         */
        @Deprecated("Deprecated in Java")
        fun onSeekProcessedLegacy(interactions: ReviewListInteractions) {
            // do nothing
        }

        /**
         * Both loading callbacks exist side by side, and neither shows or clears any loading
         * state.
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
         * The two-int discontinuity form, the Legacy form and the Details form all ignore position
         * jumps.
         */
        fun onPositionDiscontinuity(
            interactions: ReviewListInteractions,
            first: Int,
            second: Int,
        ) {
            // do nothing
        }

        fun onTimelineChanged(
            interactions: ReviewListInteractions,
            timeline: k1,
            reason: Int,
        ) {
            // do nothing
        }

        fun onTrackSelectionParametersChanged(
            interactions: ReviewListInteractions,
            parameters: j,
        ) {
            // do nothing
        }

        @Deprecated("Deprecated in Java")
        fun onTracksChangedLegacy(
            interactions: ReviewListInteractions,
            trackGroups: r0,
            trackSelections: h,
        ) {
            // do nothing
        }

        fun onPlaybackParametersChanged(
            interactions: ReviewListInteractions,
            playbackParameters: l1,
        ) {
            // do nothing
        }

        fun onVideoSizeChanged(
            interactions: ReviewListInteractions,
            videoSize: p,
        ) {
            // do nothing
        }

        /**
         * Player volume, device volume and the muted flag are all dropped. Mute state is not
         * reflected anywhere from here.
         */
        fun onVolumeChanged(
            interactions: ReviewListInteractions,
            volume: Float,
        ) {
            // do nothing
        }

        fun onAudioSessionIdChanged(
            interactions: ReviewListInteractions,
            audioSessionId: d,
        ) {
            // do nothing
        }

        fun onRepeatModeChanged(
            interactions: ReviewListInteractions,
            repeatMode: Int,
        ) {
            // do nothing
        }

        fun onAvailableCommandsChanged(
            interactions: ReviewListInteractions,
            availableCommands: x0.a,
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
            deviceInfo: n,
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

        fun onEventsChanged(
            interactions: ReviewListInteractions,
            player: x0,
            events: x0.c,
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
            mediaItem: m0,
            reason: Int,
        ) {
            // do nothing
        }

        fun onPlaybackSuppressionReasonChanged(
            interactions: ReviewListInteractions,
            playbackSuppressionReason: n0,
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
            mediaMetadata: w0,
        ) {
            // do nothing
        }

        /**
         * Playback state changes are not tracked, so ended or buffering states trigger nothing.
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
         * Errors are discarded in both the error and the error-changed callback. Nothing is shown,
         * logged or retried.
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
            playbackSuppressionReason: n0,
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

        fun onPositionDiscontinuityDetails(
            interactions: ReviewListInteractions,
            oldPosition: x0.e,
            newPosition: x0.e,
            reason: Int,
        ) {
            // do nothing
        }

        /**
         * The first rendered frame is ignored, so nothing here can hide a placeholder when video
         * starts.
         */
        fun onRenderedFirstFrame(interactions: ReviewListInteractions) {
            // do nothing
        }

        /**
         * This handler and onRepeatModeChanged both take the repeat mode as an Int, and both
         * ignore it.
         */
        fun onRepeatModeUpdated(interactions: ReviewListInteractions, repeatMode: Int) {
            // do nothing
        }
    }
}
