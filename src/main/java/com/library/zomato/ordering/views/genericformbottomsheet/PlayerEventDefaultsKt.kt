/*
 * Declares empty extension functions on a nullable GenericFormBottomSheetVM, one per player event
 * name such as playback state, errors, tracks, metadata, volume and video size. Each takes that
 * event's values, leaves both the receiver and its arguments untouched, and returns Unit. With a
 * nullable receiver they can be called on a null view model reference without a safe call. No
 * function here calls another or holds state, so they may be called in any order and any number of
 * times.
 */
package com.library.zomato.ordering.views.genericformbottomsheet

import com.google.android.exoplayer2.PlaybackException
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
import com.google.android.exoplayer2.audio.d

/**
 * The nullable receiver is never read, so calling this on a null reference is as harmless as on a
 * real view model.
 */
fun GenericFormBottomSheetVM?.onIsPlayingChanged(isPlaying: Boolean) {
    // Do nothing
}

fun GenericFormBottomSheetVM?.onAvailableCommandsChanged(availableCommands: x0.a?) {
    // Do nothing
}

fun GenericFormBottomSheetVM?.onMediaItemTransition(mediaItem: m0?, reason: Int) {
    // Do nothing
}

fun GenericFormBottomSheetVM?.onPlaybackStateChanged(playbackState: Int) {
    // Do nothing
}

fun GenericFormBottomSheetVM?.onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    // Do nothing
}

fun GenericFormBottomSheetVM?.onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
    // Do nothing
}

fun GenericFormBottomSheetVM?.onIsLoadingChanged(isLoading: Boolean) {
    // Do nothing
}

fun GenericFormBottomSheetVM?.onPlaybackParametersChanged(playbackParameters: w0?) {
    // Do nothing
}


/**
 * The PlaybackException is not inspected or rethrown, so an error passed here changes no view
 * model state; onPlayerErrorChanged below takes the same type and ignores it too.
 */
fun GenericFormBottomSheetVM?.onPlayerError(error: PlaybackException?) {
    // Do nothing
}


fun GenericFormBottomSheetVM?.onTracksInfoChanged(tracksInfo: l1?) {
    // Do nothing
}

/**
 * The empty deprecation message gives call sites a warning with no replacement text;
 * onIsLoadingChanged above takes the same Boolean.
 */
@Deprecated("")
fun GenericFormBottomSheetVM?.onLoadingChanged(isLoading: Boolean) {
    // Do nothing
}

fun GenericFormBottomSheetVM?.onRepeatModeChanged(repeatMode: Int) {
    // Do nothing
}

fun GenericFormBottomSheetVM?.onMediaMetadataChanged(mediaMetadata: n0?) {
    // Do nothing
}

/**
 * Takes the same metadata type as onMediaMetadataChanged, even keeping the parameter name
 * mediaMetadata.
 */
fun GenericFormBottomSheetVM?.onPlaylistMetadataChanged(mediaMetadata: n0?) {
    // Do nothing
}

fun GenericFormBottomSheetVM?.onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    // Do nothing
}

fun GenericFormBottomSheetVM?.onDeviceInfoChanged(deviceInfo: n?) {
    // Do nothing
}

fun GenericFormBottomSheetVM?.onDeviceVolumeChanged(volume: Int, muted: Boolean) {
    // Do nothing
}

fun GenericFormBottomSheetVM?.onEvents(player: x0?, events: x0.c?) {
    // Do nothing
}

fun GenericFormBottomSheetVM?.onTrackSelectionParametersChanged(parameters: j?) {
    // Do nothing
}

/**
 * List<*>? accepts a list of any element type, or null, and neither is looked at.
 */
fun GenericFormBottomSheetVM?.onCues(cues: List<*>?) {
    // Do nothing
}

fun GenericFormBottomSheetVM?.onMetadata(metadata: Metadata?) {
    // Do nothing
}

fun GenericFormBottomSheetVM?.onTimelineChanged(timeline: k1?, reason: Int) {
    // Do nothing
}

/**
 * Both positions share one type and either may be null, since neither is read.
 */
fun GenericFormBottomSheetVM?.onPositionDiscontinuity(oldPosition: x0.e?, newPosition: x0.e?, reason: Int) {
    // Do nothing
}


fun GenericFormBottomSheetVM?.onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
    // Do nothing
}

fun GenericFormBottomSheetVM?.onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
    // Do nothing
}


fun GenericFormBottomSheetVM?.onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    // Do nothing
}

fun GenericFormBottomSheetVM?.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
    // Do nothing
}

fun GenericFormBottomSheetVM?.onVideoSizeChanged(videoSize: p?) {
    // Do nothing
}

fun GenericFormBottomSheetVM?.onVolumeChanged(volume: Float) {
    // Do nothing
}

/**
 * Width and height are not range-checked, so zero or negative sizes are ignored like any other.
 */
fun GenericFormBottomSheetVM?.onSurfaceSizeChanged(width: Int, height: Int) {
    // Do nothing
}

fun GenericFormBottomSheetVM?.onAudioSessionIdChanged(audioSessionId: Int) {
    // Do nothing
}

fun GenericFormBottomSheetVM?.onAudioAttributesChanged(audioAttributes: d?) {
    // Do nothing
}

@Deprecated("")
fun GenericFormBottomSheetVM?.onSeekProcessed() {
    // Do nothing
}

/**
 * The deprecated pair carries the same values that onPlayWhenReadyChanged and
 * onPlaybackStateChanged take separately.
 */
@Deprecated("")
fun GenericFormBottomSheetVM?.onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    // Do nothing
}

fun GenericFormBottomSheetVM?.onPlayerErrorChanged(error: PlaybackException?) {
    // Do nothing
}

@Deprecated("")
fun GenericFormBottomSheetVM?.onTracksChanged(trackGroups: r0?, trackSelections: h?) {
    // Do nothing
}

fun GenericFormBottomSheetVM?.onFirstFrameRendered() {
    // Do nothing
}

/**
 * The deprecated counterpart of onPositionDiscontinuity, given only the reason code.
 */
@Deprecated("")
fun GenericFormBottomSheetVM?.onDiscontinuity(reason: Int) {
    // Do nothing
}
