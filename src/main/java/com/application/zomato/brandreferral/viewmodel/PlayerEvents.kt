/*
 * Declares no-op extension callbacks on BrandReferralViewModel named after ExoPlayer's player
 * listener events, covering playback state, tracks, media items, audio, video, cues, device and
 * seek settings. Each body is empty, so every event and argument is ignored. Being extensions,
 * they do not override listener methods, and a member with the same signature on the view model
 * takes precedence when called.
 */
package com.application.zomato.brandreferral.viewmodel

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
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize

// Empty default implementations of the player listener callbacks.
fun BrandReferralViewModel.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {

}

fun BrandReferralViewModel.onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {

}

/**
 * Deprecated with an empty message, so callers get a warning with no replacement hint.
 */
@Deprecated("")
fun BrandReferralViewModel.onSeekProcessed() {

}

fun BrandReferralViewModel.onLoadingChanged(isLoading: Boolean) {

}

fun BrandReferralViewModel.onIsPlayingChanged(isPlaying: Boolean) {

}

fun BrandReferralViewModel.onSurfaceSizeChanged(width: Int, height: Int) {

}

/**
 * Reason is a plain Int with no annotation here, so any value is accepted and ignored.
 */
fun BrandReferralViewModel.onTimelineChanged(timeline: Timeline, reason: Int) {

}

fun BrandReferralViewModel.onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {

}

/**
 * Takes the older track group and selection arrays, while onTracksInfoChanged below receives a
 * Tracks object; both ignore their input.
 */
@Deprecated("")
fun BrandReferralViewModel.onTracksChanged(
    trackGroups: TrackGroupArray,
    trackSelections: TrackSelectionArray
) {

}

fun BrandReferralViewModel.onTracksInfoChanged(tracksInfo: Tracks) {

}

fun BrandReferralViewModel.onVideoSizeChanged(videoSize: VideoSize) {

}

fun BrandReferralViewModel.onVolumeChanged(volume: Float) {

}

fun BrandReferralViewModel.onAudioAttributesChanged(audioAttributes: AudioAttributes) {

}

fun BrandReferralViewModel.onAudioSessionIdChanged(audioSessionId: Int) {

}

fun BrandReferralViewModel.onAvailableCommandsChanged(availableCommands: Player.Commands) {

}

fun BrandReferralViewModel.onCues(cues: List<Cue>) {

}

fun BrandReferralViewModel.onDeviceInfoChanged(deviceInfo: DeviceInfo) {

}

fun BrandReferralViewModel.onDeviceVolumeChanged(volume: Int, muted: Boolean) {

}

/**
 * Receives the player and the set of events together; the body does nothing with either.
 */
fun BrandReferralViewModel.onEvents(player: Player, events: Player.Events) {

}

fun BrandReferralViewModel.onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {

}

fun BrandReferralViewModel.onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

}

@Deprecated("")
fun BrandReferralViewModel.onIsLoadingChangedLegacy(isLoading: Boolean) {

}

fun BrandReferralViewModel.onSeekBackIncrementChanged(seekBackIncrementMs: Long) {

}

fun BrandReferralViewModel.onMediaItemTransition(
    mediaItem: MediaItem?,
    reason: Int
) {

}

fun BrandReferralViewModel.onMediaMetadataChanged(mediaMetadata: MediaMetadata) {

}

fun BrandReferralViewModel.onMetadata(metadata: Metadata) {

}

fun BrandReferralViewModel.onPlayWhenReadyChanged(
    playWhenReady: Boolean,
    reason: Int
) {

}

fun BrandReferralViewModel.onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {

}

fun BrandReferralViewModel.onPlaybackStateChanged(@Player.State playbackState: Int) {

}

fun BrandReferralViewModel.onRepeatModeChanged(@Player.RepeatMode repeatMode: Int) {

}

/**
 * Nullable error, unlike onPlayerError below, which only receives a non-null exception.
 */
fun BrandReferralViewModel.onPlayerErrorChanged(error: PlaybackException?) {

}

fun BrandReferralViewModel.onPlayerError(error: PlaybackException) {

}

/**
 * Same parameter types as onPlayWhenReadyChanged above, so the Legacy suffix is what keeps the two
 * declarations from clashing.
 */
@Deprecated("")
fun BrandReferralViewModel.onPlayWhenReadyChangedLegacy(
    playWhenReady: Boolean,
    reason: Int
) {

}

fun BrandReferralViewModel.onPlaylistMetadataChanged(mediaMetadata: MediaMetadata?) {

}

/**
 * Same signature as onRepeatModeChanged apart from the annotation; the suffix avoids a conflict.
 */
@Deprecated("")
fun BrandReferralViewModel.onRepeatModeChangedLegacy(repeatMode: Int) {

}

fun BrandReferralViewModel.onPositionDiscontinuity(
    oldPosition: Player.PositionInfo,
    newPosition: Player.PositionInfo,
    reason: Int
) {

}

fun BrandReferralViewModel.onRenderedFirstFrame() {

}

/**
 * The annotation constrains the Int to suppression reason constants, which are ignored like all
 * values here.
 */
fun BrandReferralViewModel.onPlaybackSuppressionReasonChanged(@Player.PlaybackSuppressionReason playbackSuppressionReason: Int) {

}
