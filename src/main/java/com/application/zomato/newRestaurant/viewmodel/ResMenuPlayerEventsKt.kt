/*
 * Top-level functions that mirror ExoPlayer Player.Listener callbacks. Each takes a nullable
 * ResMenuViewModel first and then the callback's arguments, with object types nullable. Every body
 * is empty, so a call never changes the model or the player, whatever it is passed, null included.
 */
package com.application.zomato.newRestaurant.viewmodel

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

// Empty default handlers for the player callbacks of ResMenuViewModel.

fun onTimelineChanged(model: ResMenuViewModel?, timeline: Timeline?, reason: Int) {
}

/**
 * reason is an ExoPlayer transition reason code; it is ignored, like every argument in this file.
 */
fun onMediaItemTransition(model: ResMenuViewModel?, mediaItem: MediaItem?, reason: Int) {
}

/**
 * Takes the old pair of track groups and selections; onTracksChanged below takes the same
 * information as one Tracks value.
 */
@Deprecated(message = "")
fun onTracksChangedLegacy(model: ResMenuViewModel?, trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {
}

/**
 * Gets playWhenReady and playbackState in one call; onPlayWhenReadyChanged and
 * onPlaybackStateChanged get them one at a time and add a reason.
 */
@Deprecated(message = "")
fun onPlayerStateChanged(model: ResMenuViewModel?, playWhenReady: Boolean, playbackState: Int) {
}

fun onPlayWhenReadyChanged(model: ResMenuViewModel?, playWhenReady: Boolean, reason: Int) {
}

fun onIsLoadingChanged(model: ResMenuViewModel?, isLoading: Boolean) {
}

fun onIsPlayingChanged(model: ResMenuViewModel?, isPlaying: Boolean) {
}

/**
 * Takes only the model, with no position or reason.
 */
@Deprecated(message = "")
fun onSeekProcessed(model: ResMenuViewModel?) {
}

fun onPlaybackParametersChanged(model: ResMenuViewModel?, playbackParameters: PlaybackParameters?) {
}

fun onPlaybackStateChanged(model: ResMenuViewModel?, playbackState: Int) {
}

fun onPlaybackSuppressionReasonChanged(model: ResMenuViewModel?, playbackSuppressionReason: Int) {
}

fun onRepeatModeChanged(model: ResMenuViewModel?, repeatMode: Int) {
}

fun onShuffleModeEnabledChanged(model: ResMenuViewModel?, shuffleModeEnabled: Boolean) {
}

/**
 * Has the same arguments as onIsLoadingChanged above.
 */
@Deprecated(message = "")
fun onLoadingChanged(model: ResMenuViewModel?, isLoading: Boolean) {
}

fun onPlayerError(model: ResMenuViewModel?, error: PlaybackException?) {
}

/**
 * Takes only the reason code; onPositionDiscontinuityInfo also gets the old and new positions.
 */
@Deprecated(message = "")
fun onPositionDiscontinuity(model: ResMenuViewModel?, reason: Int) {
}

fun onSeekBackIncrementChanged(model: ResMenuViewModel?, seekBackIncrementMs: Long) {
}

fun onSeekForwardIncrementChanged(model: ResMenuViewModel?, seekForwardIncrementMs: Long) {
}

fun onMaxSeekToPreviousPositionChanged(model: ResMenuViewModel?, maxSeekToPreviousPositionMs: Long) {
}

/**
 * Both positions may be null, because the parameters are nullable.
 */
fun onPositionDiscontinuityInfo(model: ResMenuViewModel?, oldPosition: Player.PositionInfo?, newPosition: Player.PositionInfo?, reason: Int) {
}

fun onAvailableCommandsChanged(model: ResMenuViewModel?, availableCommands: Player.Commands?) {
}

fun onTracksChanged(model: ResMenuViewModel?, tracks: Tracks?) {
}

fun onMetadata(model: ResMenuViewModel?, metadata: Metadata?) {
}

fun onTrackSelectionParametersChanged(model: ResMenuViewModel?, parameters: TrackSelectionParameters?) {
}

fun onMediaMetadataChanged(model: ResMenuViewModel?, mediaMetadata: MediaMetadata?) {
}

fun onPlaylistMetadataChanged(model: ResMenuViewModel?, playlistMetadata: MediaMetadata?) {
}

fun onPlayerErrorChanged(model: ResMenuViewModel?, error: PlaybackException?) {
}

fun onDeviceInfoChanged(model: ResMenuViewModel?, deviceInfo: DeviceInfo?) {
}

/**
 * volume is an Int level with a separate muted flag, unlike the Float in onVolumeChanged.
 */
fun onDeviceVolumeChanged(model: ResMenuViewModel?, volume: Int, muted: Boolean) {
}

fun onVideoSizeChanged(model: ResMenuViewModel?, videoSize: VideoSize?) {
}

fun onRenderedFirstFrame(model: ResMenuViewModel?) {
}

/**
 * The list's element type is unchecked, so a caller may pass a list of any kind.
 */
fun onCues(model: ResMenuViewModel?, cues: List<*>?) {
}

fun onSurfaceSizeChanged(model: ResMenuViewModel?, width: Int, height: Int) {
}

fun onSkipSilenceEnabledChanged(model: ResMenuViewModel?, skipSilenceEnabled: Boolean) {
}

fun onVolumeChanged(model: ResMenuViewModel?, volume: Float) {
}

/**
 * Gets the player and the set of events that changed together in one call.
 */
fun onEvents(model: ResMenuViewModel?, player: Player?, events: Player.Events?) {
}

fun onAudioSessionIdChanged(model: ResMenuViewModel?, audioSessionId: Int) {
}

fun onAudioAttributesChanged(model: ResMenuViewModel?, audioAttributes: AudioAttributes?) {
}
