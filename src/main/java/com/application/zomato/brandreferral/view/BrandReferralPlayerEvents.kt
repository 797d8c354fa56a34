/*
 * Declares top-level functions whose parameter lists mirror ExoPlayer's Player.Listener callbacks,
 * each taking a nullable BrandReferralInteraction first and the callback's own arguments after it.
 * Every body is empty, so calling any of them has no effect and reads no state, and they may be
 * called in any order or not at all. The file-wide suppression silences the unused-parameter
 * warnings these empty bodies would otherwise raise.
 */
@file:Suppress("UNUSED_PARAMETER")

package com.application.zomato.brandreferral.view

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

// Empty player callbacks for a BrandReferralInteraction.

fun onSeekBackIncrementChanged(interaction: BrandReferralInteraction?, seekBackIncrement: Long) {}

fun onSeekForwardIncrementChanged(interaction: BrandReferralInteraction?, seekForwardIncrement: Long) {}

/**
 * Deprecated functions keep older callback shapes; Kotlin callers get a deprecation warning, but
 * the call still does nothing.
 */
@Deprecated("Deprecated in Java")
fun onSeekProcessed(interaction: BrandReferralInteraction?) {}

fun onShuffleModeEnabledChanged(interaction: BrandReferralInteraction?, shuffleModeEnabled: Boolean) {}

fun onSkipSilenceEnabledChanged(interaction: BrandReferralInteraction?, skipSilenceEnabled: Boolean) {}

fun onSurfaceSizeChanged(interaction: BrandReferralInteraction?, width: Int, height: Int) {}

/**
 * The Int reason, like every other Int reason, state or mode in this file, is accepted without any
 * range check and ignored.
 */
fun onTimelineChanged(interaction: BrandReferralInteraction?, timeline: Timeline?, reason: Int) {}

fun onTrackSelectionParametersChanged(interaction: BrandReferralInteraction?, trackParameters: TrackSelectionParameters?) {}

/**
 * This overload takes the older pair of TrackGroupArray and TrackSelectionArray; its
 * three-argument arity keeps it apart from the Tracks overload below.
 */
@Deprecated("Deprecated in Java")
fun onTracksChanged(interaction: BrandReferralInteraction?, trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {}

fun onTracksChanged(interaction: BrandReferralInteraction?, tracks: Tracks?) {}

fun onVideoSizeChanged(interaction: BrandReferralInteraction?, videoSize: VideoSize?) {}

fun onVolumeChanged(interaction: BrandReferralInteraction?, volume: Float) {}

fun onAudioAttributesChanged(interaction: BrandReferralInteraction?, audioAttributes: AudioAttributes?) {}

fun onAudioSessionIdChanged(interaction: BrandReferralInteraction?, audioSessionId: Int) {}

fun onAvailableCommandsChanged(interaction: BrandReferralInteraction?, availableCommands: Player.Commands?) {}

/**
 * Cues arrive as a star-projected list, so a list of any element type, or null, is accepted.
 */
fun onCues(interaction: BrandReferralInteraction?, cues: List<*>?) {}

fun onDeviceInfoChanged(interaction: BrandReferralInteraction?, deviceInfo: DeviceInfo?) {}

fun onDeviceVolumeChanged(interaction: BrandReferralInteraction?, volume: Int, isMuted: Boolean) {}

/**
 * The batched Player.Events are not passed on to the per-event functions in this file.
 */
fun onEvents(interaction: BrandReferralInteraction?, player: Player?, events: Player.Events?) {}

fun onIsLoadingChanged(interaction: BrandReferralInteraction?, loading: Boolean) {}

fun onIsPlayingChanged(interaction: BrandReferralInteraction?, isPlaying: Boolean) {}

@Deprecated("Deprecated in Java")
fun onLoadingChanged(interaction: BrandReferralInteraction?, isLoading: Boolean) {}

fun onMaxSeekToPreviousPositionChanged(interaction: BrandReferralInteraction?, maxSeekToPreviousPositionMs: Long) {}

fun onMediaItemTransition(interaction: BrandReferralInteraction?, mediaItem: MediaItem?, reason: Int) {}

fun onMediaMetadataChanged(interaction: BrandReferralInteraction?, mediaMetadata: MediaMetadata?) {}

fun onMetadata(interaction: BrandReferralInteraction?, metadata: Metadata?) {}

fun onPlayWhenReadyChanged(interaction: BrandReferralInteraction?, playWhenReady: Boolean, reason: Int) {}

fun onPlaybackParametersChanged(interaction: BrandReferralInteraction?, playbackParameters: PlaybackParameters?) {}

fun onPlaybackStateChanged(interaction: BrandReferralInteraction?, state: Int) {}

fun onPlaybackSuppressionReasonChanged(interaction: BrandReferralInteraction?, reason: Int) {}

/**
 * Both error functions accept a null PlaybackException and neither records nor rethrows the error.
 */
fun onPlayerError(interaction: BrandReferralInteraction?, error: PlaybackException?) {}

fun onPlayerErrorChanged(interaction: BrandReferralInteraction?, error: PlaybackException?) {}

@Deprecated("Deprecated in Java")
fun onPlayerStateChanged(interaction: BrandReferralInteraction?, playWhenReady: Boolean, playbackState: Int) {}

fun onPlaylistMetadataChanged(interaction: BrandReferralInteraction?, mediaMetadata: MediaMetadata?) {}

/**
 * The reason-only overload is deprecated; the four-argument overload below adds the old and new
 * PositionInfo, and both ignore their input.
 */
@Deprecated("Deprecated in Java")
fun onPositionDiscontinuity(interaction: BrandReferralInteraction?, reason: Int) {}

fun onPositionDiscontinuity(
    interaction: BrandReferralInteraction?,
    oldPosition: Player.PositionInfo?,
    newPosition: Player.PositionInfo?,
    reason: Int
) {}

fun onRenderedFirstFrame(interaction: BrandReferralInteraction?) {}

/**
 * Repeat mode changes are ignored like every other event here.
 */
fun onRepeatModeChanged(interaction: BrandReferralInteraction?, repeatMode: Int) {}
