/*
 * Declares top-level extension functions on a nullable LegendsCalendarInteraction receiver, named
 * and typed like ExoPlayer player listener callbacks, and every one of them has an empty body. The
 * nullable receiver means each can be called on a null reference without a check. Extension
 * functions are resolved statically and override nothing, so these do not make anything a
 * Player.Listener. If LegendsCalendarInteraction itself declares a member with a matching
 * signature, that member wins over the extension at the call site. No state is kept, so calls may
 * come in any order.
 */
package com.application.zomato.legendsCalendar.view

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

fun LegendsCalendarInteraction?.onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}

/**
 * The millisecond argument is dropped and nothing is recorded.
 */
fun LegendsCalendarInteraction?.onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}

/**
 * The annotation uses the default warning level, so callers still compile but get a warning, and
 * the call does nothing.
 */
@Deprecated("Deprecated callback")
fun LegendsCalendarInteraction?.onSeekProcessed() {}

fun LegendsCalendarInteraction?.onIsLoadingChanged(isLoading: Boolean) {

}

fun LegendsCalendarInteraction?.onIsPlayingChanged(isPlaying: Boolean) {

}

fun LegendsCalendarInteraction?.onSurfaceSizeChanged(width: Int, height: Int) {

}

/**
 * Neither the timeline nor the integer reason is read, so null or unexpected reason values have no
 * effect.
 */
fun LegendsCalendarInteraction?.onTimelineChanged(timeline: Timeline?, reason: Int) {

}

fun LegendsCalendarInteraction?.onTrackSelectionParametersChanged(parameters: TrackSelectionParameters?) {

}

@Deprecated("Deprecated callback")
fun LegendsCalendarInteraction?.onTrackGroupsSelected(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {

}

fun LegendsCalendarInteraction?.onTracksChanged(tracks: Tracks?) {

}

fun LegendsCalendarInteraction?.onVideoSizeChanged(videoSize: VideoSize?) {

}

fun LegendsCalendarInteraction?.onVolumeChanged(volume: Float) {

}

fun LegendsCalendarInteraction?.onAudioAttributesChanged(audioAttributes: AudioAttributes?) {

}

fun LegendsCalendarInteraction?.onRepeatModeChanged(repeatMode: Int) {

}

fun LegendsCalendarInteraction?.onAvailableCommandsChanged(availableCommands: Player.Commands?) {

}

/**
 * The star-projected MutableList accepts a list of any element type, and the list is neither read
 * nor modified.
 */
fun LegendsCalendarInteraction?.onCues(cues: MutableList<*>?) {

}

fun LegendsCalendarInteraction?.onDeviceInfoChanged(deviceInfo: DeviceInfo?) {

}

fun LegendsCalendarInteraction?.onDeviceVolumeChanged(volume: Int, muted: Boolean) {

}

/**
 * Both the player and the event set are nullable and unused, so this returns at once even when
 * both are null.
 */
fun LegendsCalendarInteraction?.onEvents(player: Player?, events: Player.Events?) {

}

fun LegendsCalendarInteraction?.onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {

}

fun LegendsCalendarInteraction?.onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

}

@Deprecated("Deprecated callback")
fun LegendsCalendarInteraction?.onLoadingChanged(isLoading: Boolean) {

}

fun LegendsCalendarInteraction?.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {

}

fun LegendsCalendarInteraction?.onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {

}

fun LegendsCalendarInteraction?.onMediaMetadataChanged(mediaMetadata: MediaMetadata?) {

}

fun LegendsCalendarInteraction?.onMetadata(metadata: Metadata?) {

}

fun LegendsCalendarInteraction?.onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {

}

fun LegendsCalendarInteraction?.onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {

}

fun LegendsCalendarInteraction?.onPlaybackStateChanged(state: Int) {

}

fun LegendsCalendarInteraction?.onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {

}

fun LegendsCalendarInteraction?.onPlayerErrorChanged(error: PlaybackException?) {

}

/**
 * The exception is neither logged nor rethrown here.
 */
fun LegendsCalendarInteraction?.onPlayerError(error: PlaybackException?) {

}

@Deprecated("Deprecated callback")
fun LegendsCalendarInteraction?.onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

}

fun LegendsCalendarInteraction?.onPlayerInfoChanged(mediaMetadata: MediaMetadata?) {

}

@Deprecated("Deprecated callback")
fun LegendsCalendarInteraction?.onStreamTypeChanged(streamType: Int) {

}

/**
 * Both positions may be null; neither they nor the reason are examined.
 */
fun LegendsCalendarInteraction?.onPositionDiscontinuity(oldPosition: Player.PositionInfo?, newPosition: Player.PositionInfo?, reason: Int) {

}

fun LegendsCalendarInteraction?.onRenderedFirstFrame() {

}

fun LegendsCalendarInteraction?.onAudioSessionIdChanged(audioSessionId: Int) {

}
