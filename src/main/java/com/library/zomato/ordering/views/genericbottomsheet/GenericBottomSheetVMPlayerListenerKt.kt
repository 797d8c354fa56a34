/*
 * Declares empty extension callbacks on a nullable GenericBottomSheetVM whose names and parameters
 * follow ExoPlayer player events such as playback state, tracks, volume and errors. Each body does
 * nothing, so calling any of them has no effect on the view model or the player. Because they are
 * top-level extensions rather than Player.Listener overrides, a player never invokes them by
 * itself; only code that calls them by name reaches them.
 */
package com.library.zomato.ordering.views.genericbottomsheet

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.trackselection.TrackSelectionArray

// No-op player callbacks for the bottom sheet view model

fun GenericBottomSheetVM?.onCues(cues: List<*>?) {
}

/**
 * The receiver is nullable, so these can be called on a null view model without a safe call;
 * nothing dereferences it.
 */
fun GenericBottomSheetVM?.onDeviceInfoChanged(deviceInfo: DeviceInfo?) {
}

fun GenericBottomSheetVM?.onDeviceVolumeChanged(volume: Int, muted: Boolean) {
}

fun GenericBottomSheetVM?.onSkipSilenceChanged(enabled: Boolean) {
}

fun GenericBottomSheetVM?.onSeekBackIncrementChanged(incrementMs: Long) {
}

fun GenericBottomSheetVM?.onSeekForwardIncrementChanged(incrementMs: Long) {
}

/**
 * The Deprecated marks only produce compiler warnings at call sites; the bodies stay empty like
 * the rest.
 */
@Deprecated("Deprecated")
fun GenericBottomSheetVM?.onSeekProcessed(){
}

@Deprecated("Deprecated")
fun GenericBottomSheetVM?.onLoadingChanged(isLoading: Boolean){
}

fun GenericBottomSheetVM?.onIsPlayingChanged(isPlaying: Boolean) {
}

fun GenericBottomSheetVM?.onSurfaceSizeChanged(width: Int, height: Int) {
}

/**
 * Parameters such as timeline and reason are accepted and discarded; a null timeline is allowed by
 * the nullable type.
 */
fun GenericBottomSheetVM?.onTimelineChanged(timeline: Timeline?, reason: Int) {
}

fun GenericBottomSheetVM?.onTrackSelectionParametersChanged(parameters: TrackSelectionParameters?) {
}

@Deprecated("Deprecated")
fun GenericBottomSheetVM?.onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {
}

fun GenericBottomSheetVM?.onPlaybackParametersChanged(parameters: Tracks?) {
}

fun GenericBottomSheetVM?.onVideoSizeChanged(videoSize: VideoSize?) {
}

fun GenericBottomSheetVM?.onVolumeChanged(volume: Float) {
}

fun GenericBottomSheetVM?.onAudioAttributesChanged(audioAttributes: AudioAttributes?) {
}

fun GenericBottomSheetVM?.onRepeatModeChanged(repeatMode: Int) {
}

fun GenericBottomSheetVM?.onAudioSessionIdChanged(audioSessionId: Int) {
}

fun GenericBottomSheetVM?.onAvailableCommandsChanged(commands: Player.Commands?) {
}

/**
 * Unlike Player.Listener.onEvents, this takes the player and the event set as nullable values and
 * inspects neither.
 */
fun GenericBottomSheetVM?.onEvents(player: Player?, events: Player.Events?) {
}

fun GenericBottomSheetVM?.onShuffleModeChanged(enabled: Boolean) {
}

fun GenericBottomSheetVM?.onPlaybackSuppressedChanged(suppressed: Boolean) {
}

fun GenericBottomSheetVM?.onPositionChanged(positionMs: Long) {

}

fun GenericBottomSheetVM?.onMediaItemTransitionChanged (mediaItem: MediaItem?, transitionReason: Int) {

}

fun GenericBottomSheetVM?.onPlaybackError(data: MediaMetadata?) {
}

fun GenericBottomSheetVM?.onMetadataChanged(metadata: Metadata?) {
}

fun GenericBottomSheetVM?.onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
}

fun GenericBottomSheetVM?.onPlaybackParametersUpdated(parameters: PlaybackParameters?) {
}

@Deprecated("Deprecated")
fun GenericBottomSheetVM?.onPlaybackStateChanged(playWhenReady: Boolean, playbackState: Int) {
}

fun GenericBottomSheetVM?.onPlaybackStateUpdated(stateValue: Int) {
}

fun GenericBottomSheetVM?.onPlaybackErrorChanged(data: MediaMetadata?) {
}

/**
 * Errors passed here are dropped, not logged or rethrown.
 */
fun GenericBottomSheetVM?.onPlayerError(error: PlaybackException?) {
}

fun GenericBottomSheetVM?.onPlayerErrorChanged(error: PlaybackException?) {
}

@Deprecated("Deprecated")
fun GenericBottomSheetVM?.onRepeatModeUpdated(repeatMode: Int) {
}

/**
 * Position changes and their reason code are ignored, so no seek or discontinuity updates
 * anything.
 */
fun GenericBottomSheetVM?.onPositionDiscontinuity(oldPosition: Player.PositionInfo?, newPosition: Player.PositionInfo?, reason: Int) {
}

fun GenericBottomSheetVM?.onRenderedFirstFrame() {
}

/**
 * The speed arrives as an Int here and is ignored all the same.
 */
fun GenericBottomSheetVM?.onPlaybackSpeedChanged(speed: Int) {
}
