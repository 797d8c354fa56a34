package com.library.zomato.ordering.preferences.domain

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
 * Every method has an empty body and takes the view model first; calls change nothing, so order
 * and repetition do not matter.
 */
object PlayerListenerCallbacks {
    fun onSeekBackIncrementChanged(model: UserPreferenceViewModel, incrementMs: Long) {
    }

    fun onSeekForwardIncrementChanged(model: UserPreferenceViewModel, incrementMs: Long) {
    }

    /**
     * Deprecated with an empty message, so use sites get a warning but no suggested replacement.
     */
    @Deprecated("")
    fun onDeprecatedPlaybackEvent(model: UserPreferenceViewModel) {
    }

    fun onShuffleModeChanged(model: UserPreferenceViewModel, shuffleModeEnabled: Boolean) {
    }

    /**
     * onLoadingChanged, onIsLoadingChanged and onLoadingStateChangedLegacy all take the same flag
     * and all ignore it.
     */
    fun onLoadingChanged(model: UserPreferenceViewModel, isLoading: Boolean) {
    }

    fun onPositionDiscontinuity(model: UserPreferenceViewModel, reason: Int, newPosition: Int) {
    }

    fun onTimelineChanged(model: UserPreferenceViewModel, timeline: k1, reason: Int) {
    }

    fun onTrackSelectionChanged(model: UserPreferenceViewModel, trackSelectionParameters: j) {
    }

    @Deprecated("")
    fun onTracksChangedLegacy(model: UserPreferenceViewModel, trackGroups: r0, trackSelections: h) {
    }

    fun onTracksInfoChanged(model: UserPreferenceViewModel, tracksInfo: l1) {
    }

    fun onVideoSizeChanged(model: UserPreferenceViewModel, videoSize: p) {
    }

    fun onVolumeChanged(model: UserPreferenceViewModel, volume: Float) {
    }

    fun onAudioAttributesChanged(model: UserPreferenceViewModel, audioAttributes: d) {
    }

    fun onAudioSessionIdChanged(model: UserPreferenceViewModel, sessionId: Int) {
    }

    fun onAvailableCommandsChanged(model: UserPreferenceViewModel, commandsAvailable: x0.a) {
    }

    fun onCues(model: UserPreferenceViewModel, cues: List<*>) {
    }

    fun onDeviceInfoChanged(model: UserPreferenceViewModel, deviceInfo: n) {
    }

    fun onDeviceVolumeChanged(model: UserPreferenceViewModel, volume: Int, muted: Boolean) {
    }

    fun onEvents(model: UserPreferenceViewModel, player: x0, events: x0.c) {
    }

    fun onIsLoadingChanged(model: UserPreferenceViewModel, isLoading: Boolean) {
    }

    fun onIsPlayingChanged(model: UserPreferenceViewModel, isPlaying: Boolean) {
    }

    @Deprecated("")
    fun onLoadingStateChangedLegacy(model: UserPreferenceViewModel, isLoading: Boolean) {
    }

    /**
     * The value arrives in milliseconds and is discarded.
     */
    fun onMaxSeekToPreviousPositionChanged(model: UserPreferenceViewModel, maxSeekToPreviousPositionMs: Long) {
    }

    fun onMediaItemTransition(model: UserPreferenceViewModel, mediaItem: m0, reason: Int) {
    }

    fun onMediaMetadataChanged(model: UserPreferenceViewModel, mediaMetadata: n0) {
    }

    fun onMetadata(model: UserPreferenceViewModel, metadata: Metadata) {
    }

    fun onPlayWhenReadyChanged(model: UserPreferenceViewModel, playWhenReady: Boolean, reason: Int) {
    }

    fun onPlaybackParametersChanged(model: UserPreferenceViewModel, playbackParameters: w0) {
    }

    fun onPlaybackStateChanged(model: UserPreferenceViewModel, playbackState: Int) {
    }

    fun onPlaybackSuppressionReasonChanged(model: UserPreferenceViewModel, playbackSuppressionReason: Int) {
    }

    /**
     * The error here is nullable, unlike onPlayerError below, whose parameter type rules out null.
     */
    fun onPlayerErrorChanged(model: UserPreferenceViewModel, error: PlaybackException?) {
    }

    fun onPlayerError(model: UserPreferenceViewModel, error: PlaybackException) {
    }

    @Deprecated("")
    fun onPlayerStateChangedLegacy(model: UserPreferenceViewModel, playWhenReady: Boolean, playbackState: Int) {
    }

    fun onPlaylistMetadataChanged(model: UserPreferenceViewModel, mediaMetadata: n0) {
    }

    /**
     * Takes only the reason, without the position argument of onPositionDiscontinuity.
     */
    @Deprecated("")
    fun onPositionDiscontinuityLegacy(model: UserPreferenceViewModel, reason: Int) {
    }

    fun onPositionChanged(model: UserPreferenceViewModel, positionInfo: x0.e, newPositionInfo: x0.e, reason: Int) {
    }

    fun onRenderedFirstFrame(model: UserPreferenceViewModel) {
    }

    fun onRepeatModeChanged(model: UserPreferenceViewModel, repeatMode: Int) {
    }
}
