/*
 * Gathers static handlers, one per player listener callback, each taking a
 * UILibBaseSnippetInteractionProvider followed by that callback's own arguments. Every body is
 * just Unit, so a call returns at once without reading the provider or the event data and without
 * side effects. @JvmStatic lets Java code call them as static methods on the object rather than
 * through its INSTANCE field. No call order is needed, and they share no state.
 */
package com.zomato.ui.lib.utils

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

// Empty default implementations of the player listener callbacks.
object PlayerEventForwarder {

    /**
     * Kept for the older seek callback; the deprecation annotation flags any caller, yet like
     * every other handler here it does nothing.
     */
    @Deprecated("Deprecated in ExoPlayer library.")
    @JvmStatic fun onSeekProcessed(interactionProvider: UILibBaseSnippetInteractionProvider) = Unit
    /**
     * Takes the seek-back increment in milliseconds and discards it, as the forward variant below
     * does.
     */
    @JvmStatic fun onSeekBackIncrementChanged(interactionProvider: UILibBaseSnippetInteractionProvider, positionMs: Long) = Unit
    @JvmStatic fun onSeekForwardIncrementChanged(interactionProvider: UILibBaseSnippetInteractionProvider, positionMs: Long) = Unit
    @JvmStatic fun onSkipSilenceEnabledChanged(interactionProvider: UILibBaseSnippetInteractionProvider, skipSilenceEnabled: Boolean) = Unit
    /**
     * onIsLoadingChanged further down has the same signature, and either call has the same empty
     * effect.
     */
    @JvmStatic fun onLoadingChanged(interactionProvider: UILibBaseSnippetInteractionProvider, isLoading: Boolean) = Unit
    @JvmStatic fun onSurfaceSizeChanged(interactionProvider: UILibBaseSnippetInteractionProvider, width: Int, height: Int) = Unit
    /**
     * The reason is a plain Int with no range check, since the body never looks at it.
     */
    @JvmStatic fun onTimelineChanged(interactionProvider: UILibBaseSnippetInteractionProvider, timeline: Timeline, reason: Int) = Unit
    @JvmStatic fun onTrackSelectionParametersChanged(interactionProvider: UILibBaseSnippetInteractionProvider, parameters: TrackSelectionParameters) = Unit
    /**
     * Keeps the older track callback shape built from TrackGroupArray and TrackSelectionArray; it
     * is deprecated and empty.
     */
    @Deprecated("Deprecated in ExoPlayer library.")
    @JvmStatic fun onTracksChanged(interactionProvider: UILibBaseSnippetInteractionProvider, trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) = Unit
    /**
     * The parameter is typed Tracks, not PlaybackParameters, so callers must pass a Tracks
     * instance to match this signature.
     */
    @JvmStatic fun onPlaybackParametersChanged(interactionProvider: UILibBaseSnippetInteractionProvider, playbackParameters: Tracks) = Unit
    @JvmStatic fun onVideoSizeChanged(interactionProvider: UILibBaseSnippetInteractionProvider, videoSize: VideoSize) = Unit
    @JvmStatic fun onVolumeChanged(interactionProvider: UILibBaseSnippetInteractionProvider, volume: Float) = Unit
    @JvmStatic fun onAudioAttributesChanged(interactionProvider: UILibBaseSnippetInteractionProvider, audioAttributes: AudioAttributes) = Unit
    @JvmStatic fun onRepeatModeChanged(interactionProvider: UILibBaseSnippetInteractionProvider, repeatMode: Int) = Unit
    @JvmStatic fun onAvailableCommandsChanged(interactionProvider: UILibBaseSnippetInteractionProvider, availableCommands: Player.Commands) = Unit
    /**
     * The cue list is typed List<*>?, so any element type and null are accepted.
     */
    @JvmStatic fun onCuesChanged(interactionProvider: UILibBaseSnippetInteractionProvider, cueGroup: List<*>?) = Unit
    /**
     * DeviceInfo is nullable here, so a missing value can be passed straight through.
     */
    @JvmStatic fun onDeviceInfoChanged(interactionProvider: UILibBaseSnippetInteractionProvider, deviceInfo: DeviceInfo?) = Unit
    @JvmStatic fun onDeviceVolumeChanged(interactionProvider: UILibBaseSnippetInteractionProvider, volume: Int, muted: Boolean) = Unit
    /**
     * Receives the player and its batched Events, and queries neither.
     */
    @JvmStatic fun onEvents(interactionProvider: UILibBaseSnippetInteractionProvider, player: Player, events: Player.Events) = Unit
    @JvmStatic fun onIsLoadingChanged(interactionProvider: UILibBaseSnippetInteractionProvider, isLoading: Boolean) = Unit
    @JvmStatic fun onIsPlayingChanged(interactionProvider: UILibBaseSnippetInteractionProvider, isPlaying: Boolean) = Unit
    /**
     * Deprecated twin of onIsPlayingChanged with the same argument list.
     */
    @Deprecated("Deprecated in ExoPlayer library.")
    @JvmStatic fun onPlayingChanged(interactionProvider: UILibBaseSnippetInteractionProvider, isPlaying: Boolean) = Unit
    @JvmStatic fun onMaxSeekToPreviousPositionChanged(interactionProvider: UILibBaseSnippetInteractionProvider, maxSeekToPreviousPositionMs: Long) = Unit
    /**
     * mediaItem is nullable and reason is an unchecked Int.
     */
    @JvmStatic fun onMediaItemTransition(interactionProvider: UILibBaseSnippetInteractionProvider, mediaItem: MediaItem?, reason: Int) = Unit
    @JvmStatic fun onMediaMetadataChanged(interactionProvider: UILibBaseSnippetInteractionProvider, mediaMetadata: MediaMetadata) = Unit
    @JvmStatic fun onMetadata(interactionProvider: UILibBaseSnippetInteractionProvider, metadata: Metadata) = Unit
    @JvmStatic fun onPlayWhenReadyChanged(interactionProvider: UILibBaseSnippetInteractionProvider, playWhenReady: Boolean, reason: Int) = Unit
    /**
     * The only handler here that takes a PlaybackParameters value.
     */
    @JvmStatic fun onPlaybackParametersUpdated(interactionProvider: UILibBaseSnippetInteractionProvider, playbackParameters: PlaybackParameters) = Unit
    @JvmStatic fun onPlaybackStateChanged(interactionProvider: UILibBaseSnippetInteractionProvider, playbackState: Int) = Unit
    @JvmStatic fun onPlaybackSuppressionReasonChanged(interactionProvider: UILibBaseSnippetInteractionProvider, playbackSuppressionReason: Int) = Unit
    /**
     * onPlayerError needs a non-null PlaybackException, while onPlayerErrorChanged below also
     * accepts null.
     */
    @JvmStatic fun onPlayerError(interactionProvider: UILibBaseSnippetInteractionProvider, error: PlaybackException) = Unit
    @JvmStatic fun onPlayerErrorChanged(interactionProvider: UILibBaseSnippetInteractionProvider, error: PlaybackException?) = Unit
    /**
     * Deprecated combined form that carries playWhenReady and playbackState in one call;
     * onPlayWhenReadyChanged and onPlaybackStateChanged above take the same data separately.
     */
    @Deprecated("Deprecated in ExoPlayer library.")
    @JvmStatic fun onPlayerStateChanged(interactionProvider: UILibBaseSnippetInteractionProvider, playWhenReady: Boolean, playbackState: Int) = Unit
    @JvmStatic fun onAudioSessionChanged(interactionProvider: UILibBaseSnippetInteractionProvider, audioSessionId: Int) = Unit
    /**
     * Deprecated reason-only form; the overload below also carries the old and new PositionInfo.
     */
    @Deprecated("Deprecated in ExoPlayer library.")
    @JvmStatic fun onPositionDiscontinuityByReason(interactionProvider: UILibBaseSnippetInteractionProvider, reason: Int) = Unit
    @JvmStatic fun onPositionDiscontinuity(interactionProvider: UILibBaseSnippetInteractionProvider, oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) = Unit

    /**
     * Takes no event data beyond the provider.
     */
    @JvmStatic fun onRenderedFirstFrame(interactionProvider: UILibBaseSnippetInteractionProvider) = Unit

    /**
     * Shuffle mode arrives as an Int here rather than a Boolean, and is ignored like every other
     * argument.
     */
    @JvmStatic fun onShuffleModeChanged(interactionProvider: UILibBaseSnippetInteractionProvider, shuffleModeEnabled: Int) = Unit
}
