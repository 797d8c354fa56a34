package com.library.zomato.ordering.views.genericbottomsheet

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.k1
import com.google.android.exoplayer2.l1
import com.google.android.exoplayer2.m0
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.n
import com.google.android.exoplayer2.n0
import com.google.android.exoplayer2.source.r0
import com.google.android.exoplayer2.trackselection.j
import com.google.android.exoplayer2.video.p
import com.google.android.exoplayer2.w0
import com.google.android.exoplayer2.x0
import com.google.android.exoplayer2.audio.d
import com.google.android.exoplayer2.trackselection.h

// No-op player callbacks for the bottom sheet view model

fun GenericBottomSheetVM?.onCues(cues: List<*>?) {
}

/**
 * Each extension takes a nullable receiver, so callers may invoke it on a null
 * GenericBottomSheetVM without a check. Every body is empty.
 */
fun GenericBottomSheetVM?.onDeviceInfoChanged(deviceInfo: n?) {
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
 * Deprecated callbacks stay so existing call sites still compile. Calling them has no effect.
 */
@Deprecated("Deprecated")
fun GenericBottomSheetVM?.onSeekProcessed(){
}

@Deprecated("Deprecated")
fun GenericBottomSheetVM?.onLoadingChanged(isLoading: Boolean){
}

/**
 * Playing state is ignored, so playback changes never update the view model.
 */
fun GenericBottomSheetVM?.onIsPlayingChanged(isPlaying: Boolean) {
}

fun GenericBottomSheetVM?.onSurfaceSizeChanged(width: Int, height: Int) {
}

fun GenericBottomSheetVM?.onTimelineChanged(timeline: k1?, reason: Int) {
}

fun GenericBottomSheetVM?.onTrackSelectionParametersChanged(parameters: j?) {
}

@Deprecated("Deprecated")
fun GenericBottomSheetVM?.onTracksChanged(trackGroups: r0?, trackSelections: h?) {
}

fun GenericBottomSheetVM?.onPlaybackParametersChanged(parameters: l1?) {
}

fun GenericBottomSheetVM?.onVideoSizeChanged(videoSize: p?) {
}

fun GenericBottomSheetVM?.onVolumeChanged(volume: Float) {
}

fun GenericBottomSheetVM?.onAudioAttributesChanged(audioAttributes: d?) {
}

fun GenericBottomSheetVM?.onRepeatModeChanged(repeatMode: Int) {
}

fun GenericBottomSheetVM?.onAudioSessionIdChanged(audioSessionId: Int) {
}

fun GenericBottomSheetVM?.onAvailableCommandsChanged(commands: x0.a?) {
}

fun GenericBottomSheetVM?.onEvents(player: x0?, events: x0.c?) {
}

fun GenericBottomSheetVM?.onShuffleModeChanged(enabled: Boolean) {
}

fun GenericBottomSheetVM?.onPlaybackSuppressedChanged(suppressed: Boolean) {
}

fun GenericBottomSheetVM?.onPositionChanged(positionMs: Long) {

}

fun GenericBottomSheetVM?.onMediaItemTransitionChanged (mediaItem: m0?, transitionReason: Int) {

}

fun GenericBottomSheetVM?.onPlaybackError(data: n0?) {
}

fun GenericBottomSheetVM?.onMetadataChanged(metadata: Metadata?) {
}

fun GenericBottomSheetVM?.onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
}

fun GenericBottomSheetVM?.onPlaybackParametersUpdated(parameters: w0?) {
}

@Deprecated("Deprecated")
fun GenericBottomSheetVM?.onPlaybackStateChanged(playWhenReady: Boolean, playbackState: Int) {
}

fun GenericBottomSheetVM?.onPlaybackStateUpdated(stateValue: Int) {
}

fun GenericBottomSheetVM?.onPlaybackErrorChanged(data: n0?) {
}

/**
 * Player errors are ignored. Nothing is logged or shown, and the sheet keeps its state.
 */
fun GenericBottomSheetVM?.onPlayerError(error: PlaybackException?) {
}

fun GenericBottomSheetVM?.onPlayerErrorChanged(error: PlaybackException?) {
}

@Deprecated("Deprecated")
fun GenericBottomSheetVM?.onRepeatModeUpdated(repeatMode: Int) {
}

/**
 * Position jumps and rendered frames are not tracked here.
 */
fun GenericBottomSheetVM?.onPositionDiscontinuity(oldPosition: x0.e?, newPosition: x0.e?, reason: Int) {
}

fun GenericBottomSheetVM?.onRenderedFirstFrame() {
}

/**
 * speed is an Int here, unlike the Float taken by onVolumeChanged.
 */
fun GenericBottomSheetVM?.onPlaybackSpeedChanged(speed: Int) {
}
