/*
 * Declares top-level extension functions on a nullable LegendsCalendarViewModel receiver that
 * mirror ExoPlayer listener callback signatures, each with an empty body. Because the receiver is
 * nullable, they can be invoked on a null view model reference. They are resolved statically by
 * the compiler, so they neither implement nor override any listener method. A member function of
 * LegendsCalendarViewModel with the same signature would be chosen instead of these. Nothing is
 * stored, and calls need no order.
 */
package com.application.zomato.legendsCalendar.viewmodel

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize

// Default no-op player listener callbacks.

fun LegendsCalendarViewModel?.onSeekBackIncrementChanged(seekBackIncrementMs: Long) {

}

/**
 * The increment value is discarded.
 */
fun LegendsCalendarViewModel?.onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {

}

/**
 * Calling this compiles with a deprecation warning and still performs no work.
 */
@Deprecated("Deprecated callback")
fun LegendsCalendarViewModel?.onSeekProcessed() {

}

fun LegendsCalendarViewModel?.onIsLoadingChanged(isLoading: Boolean) {

}

fun LegendsCalendarViewModel?.onIsPlayingChanged(isPlaying: Boolean) {

}

fun LegendsCalendarViewModel?.onSurfaceSizeChanged(width: Int, height: Int) {

}

fun LegendsCalendarViewModel?.onTimelineChanged(timeline: Timeline?, reason: Int) {

}

fun LegendsCalendarViewModel?.onTrackSelectionParametersChanged(parameters: TrackSelectionParameters?) {

}

@Deprecated("Deprecated callback")
fun LegendsCalendarViewModel?.onTrackGroupsSelected(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {

}

fun LegendsCalendarViewModel?.onTracksChanged(tracks: Tracks?) {

}

fun LegendsCalendarViewModel?.onVideoSizeChanged(videoSize: VideoSize?) {

}

/**
 * Any float, including out-of-range or NaN volumes, is ignored alike.
 */
fun LegendsCalendarViewModel?.onVolumeChanged(volume: Float) {

}

fun LegendsCalendarViewModel?.onAudioAttributesChanged(audioAttributes: AudioAttributes?) {

}

fun LegendsCalendarViewModel?.onRepeatModeChanged(repeatMode: Int) {

}

fun LegendsCalendarViewModel?.onAvailableCommandsChanged(availableCommands: Player.Commands?) {

}

/**
 * Accepts a list of any element type without reading or changing it.
 */
fun LegendsCalendarViewModel?.onCues(cues: MutableList<*>?) {

}

fun LegendsCalendarViewModel?.onDeviceInfoChanged(deviceInfo: DeviceInfo?) {

}

fun LegendsCalendarViewModel?.onDeviceVolumeChanged(volume: Int, muted: Boolean) {

}

/**
 * Null player and null events are accepted and ignored.
 */
fun LegendsCalendarViewModel?.onEvents(player: Player?, events: Player.Events?) {

}

fun LegendsCalendarViewModel?.onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {

}

fun LegendsCalendarViewModel?.onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

}

@Deprecated("Deprecated callback")
fun LegendsCalendarViewModel?.onLoadingChanged(isLoading: Boolean) {

}

fun LegendsCalendarViewModel?.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {

}

fun LegendsCalendarViewModel?.onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {

}

fun LegendsCalendarViewModel?.onMediaMetadataChanged(mediaMetadata: MediaMetadata?) {

}

fun LegendsCalendarViewModel?.onMetadata(metadata: Metadata?) {

}

fun LegendsCalendarViewModel?.onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {

}

fun LegendsCalendarViewModel?.onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {

}

fun LegendsCalendarViewModel?.onPlaybackStateChanged(state: Int) {

}

fun LegendsCalendarViewModel?.onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {

}

fun LegendsCalendarViewModel?.onPlayerErrorChanged(error: PlaybackException?) {

}

/**
 * The exception passed in is neither logged nor rethrown.
 */
fun LegendsCalendarViewModel?.onPlayerError(error: PlaybackException?) {

}

@Deprecated("Deprecated callback")
fun LegendsCalendarViewModel?.onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

}

fun LegendsCalendarViewModel?.onPlayerInfoChanged(mediaMetadata: MediaMetadata?) {

}

@Deprecated("Deprecated callback")
fun LegendsCalendarViewModel?.onStreamTypeChanged(streamType: Int) {

}

/**
 * Neither position object nor the reason is inspected, so nulls are accepted.
 */
fun LegendsCalendarViewModel?.onPositionDiscontinuity(oldPosition: Player.PositionInfo?, newPosition: Player.PositionInfo?, reason: Int) {

}

fun LegendsCalendarViewModel?.onRenderedFirstFrame() {

}

fun LegendsCalendarViewModel?.onAudioSessionIdChanged(audioSessionId: Int) {

}
