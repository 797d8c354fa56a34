package com.zomato.ui.lib.utils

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

// Empty default implementations of the player listener callbacks.
object PlayerEventForwarder {

    @Deprecated("Deprecated in ExoPlayer library.")
    @JvmStatic fun onSeekProcessed(interactionProvider: UILibBaseSnippetInteractionProvider) = Unit
    @JvmStatic fun onSeekBackIncrementChanged(interactionProvider: UILibBaseSnippetInteractionProvider, positionMs: Long) = Unit
    @JvmStatic fun onSeekForwardIncrementChanged(interactionProvider: UILibBaseSnippetInteractionProvider, positionMs: Long) = Unit
    @JvmStatic fun onSkipSilenceEnabledChanged(interactionProvider: UILibBaseSnippetInteractionProvider, skipSilenceEnabled: Boolean) = Unit
    @JvmStatic fun onLoadingChanged(interactionProvider: UILibBaseSnippetInteractionProvider, isLoading: Boolean) = Unit
    @JvmStatic fun onSurfaceSizeChanged(interactionProvider: UILibBaseSnippetInteractionProvider, width: Int, height: Int) = Unit
    @JvmStatic fun onTimelineChanged(interactionProvider: UILibBaseSnippetInteractionProvider, timeline: k1, reason: Int) = Unit
    @JvmStatic fun onTrackSelectionParametersChanged(interactionProvider: UILibBaseSnippetInteractionProvider, parameters: j) = Unit
    @Deprecated("Deprecated in ExoPlayer library.")
    @JvmStatic fun onTracksChanged(interactionProvider: UILibBaseSnippetInteractionProvider, trackGroups: r0, trackSelections: h) = Unit
    @JvmStatic fun onPlaybackParametersChanged(interactionProvider: UILibBaseSnippetInteractionProvider, playbackParameters: l1) = Unit
    @JvmStatic fun onVideoSizeChanged(interactionProvider: UILibBaseSnippetInteractionProvider, videoSize: p) = Unit
    @JvmStatic fun onVolumeChanged(interactionProvider: UILibBaseSnippetInteractionProvider, volume: Float) = Unit
    @JvmStatic fun onAudioAttributesChanged(interactionProvider: UILibBaseSnippetInteractionProvider, audioAttributes: d) = Unit
    @JvmStatic fun onRepeatModeChanged(interactionProvider: UILibBaseSnippetInteractionProvider, repeatMode: Int) = Unit
    @JvmStatic fun onAvailableCommandsChanged(interactionProvider: UILibBaseSnippetInteractionProvider, availableCommands: x0.a) = Unit
    @JvmStatic fun onCuesChanged(interactionProvider: UILibBaseSnippetInteractionProvider, cueGroup: List<*>?) = Unit
    @JvmStatic fun onDeviceInfoChanged(interactionProvider: UILibBaseSnippetInteractionProvider, deviceInfo: n?) = Unit
    @JvmStatic fun onDeviceVolumeChanged(interactionProvider: UILibBaseSnippetInteractionProvider, volume: Int, muted: Boolean) = Unit
    @JvmStatic fun onEvents(interactionProvider: UILibBaseSnippetInteractionProvider, player: x0, events: x0.c) = Unit
    @JvmStatic fun onIsLoadingChanged(interactionProvider: UILibBaseSnippetInteractionProvider, isLoading: Boolean) = Unit
    @JvmStatic fun onIsPlayingChanged(interactionProvider: UILibBaseSnippetInteractionProvider, isPlaying: Boolean) = Unit
    @Deprecated("Deprecated in ExoPlayer library.")
    @JvmStatic fun onPlayingChanged(interactionProvider: UILibBaseSnippetInteractionProvider, isPlaying: Boolean) = Unit
    @JvmStatic fun onMaxSeekToPreviousPositionChanged(interactionProvider: UILibBaseSnippetInteractionProvider, maxSeekToPreviousPositionMs: Long) = Unit
    @JvmStatic fun onMediaItemTransition(interactionProvider: UILibBaseSnippetInteractionProvider, mediaItem: m0?, reason: Int) = Unit
    @JvmStatic fun onMediaMetadataChanged(interactionProvider: UILibBaseSnippetInteractionProvider, mediaMetadata: n0) = Unit
    @JvmStatic fun onMetadata(interactionProvider: UILibBaseSnippetInteractionProvider, metadata: Metadata) = Unit
    @JvmStatic fun onPlayWhenReadyChanged(interactionProvider: UILibBaseSnippetInteractionProvider, playWhenReady: Boolean, reason: Int) = Unit
    @JvmStatic fun onPlaybackParametersUpdated(interactionProvider: UILibBaseSnippetInteractionProvider, playbackParameters: w0) = Unit
    @JvmStatic fun onPlaybackStateChanged(interactionProvider: UILibBaseSnippetInteractionProvider, playbackState: Int) = Unit
    @JvmStatic fun onPlaybackSuppressionReasonChanged(interactionProvider: UILibBaseSnippetInteractionProvider, playbackSuppressionReason: Int) = Unit
    @JvmStatic fun onPlayerError(interactionProvider: UILibBaseSnippetInteractionProvider, error: PlaybackException) = Unit
    @JvmStatic fun onPlayerErrorChanged(interactionProvider: UILibBaseSnippetInteractionProvider, error: PlaybackException?) = Unit
    @Deprecated("Deprecated in ExoPlayer library.")
    @JvmStatic fun onPlayerStateChanged(interactionProvider: UILibBaseSnippetInteractionProvider, playWhenReady: Boolean, playbackState: Int) = Unit
    @JvmStatic fun onAudioSessionChanged(interactionProvider: UILibBaseSnippetInteractionProvider, audioSessionId: n0?) = Unit
    @Deprecated("Deprecated in ExoPlayer library.")
    @JvmStatic fun onPositionDiscontinuityByReason(interactionProvider: UILibBaseSnippetInteractionProvider, reason: Int) = Unit
    @JvmStatic fun onPositionDiscontinuity(interactionProvider: UILibBaseSnippetInteractionProvider, oldPosition: x0.e, newPosition: x0.e, reason: Int) = Unit

    @JvmStatic fun onRenderedFirstFrame(interactionProvider: UILibBaseSnippetInteractionProvider) = Unit

    @JvmStatic fun onShuffleModeChanged(interactionProvider: UILibBaseSnippetInteractionProvider, shuffleModeEnabled: Int) = Unit
}
