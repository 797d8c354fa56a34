/*
 * Top-level functions named after the callbacks of ExoPlayer's Player.Listener, each taking a
 * GamificationSnippetInteractionInterface first and then the same arguments that callback
 * receives. Every body is empty, so a call reads nothing, changes no state and returns Unit. The
 * functions share no state and never call each other, so callers may invoke them in any order or
 * not at all. Overloads with the same name, such as the two onPositionDiscontinuity versions, are
 * chosen by argument count.
 */
package com.zomato.gamification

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

fun onIsLoadingChanged(listener: GamificationSnippetInteractionInterface, isLoading: Boolean) {

}

/**
 * In ExoPlayer, reason is one of Player's TIMELINE_CHANGE_REASON constants, which separate a
 * playlist change from a source update.
 */
fun onTimelineChanged(listener: GamificationSnippetInteractionInterface, timeline: Timeline, reason: Int){

}

@Deprecated(
    message = "Deprecated in Java",
    replaceWith = ReplaceWith("TODO()")
)
/**
 * Takes the older track group and track selection arrays; onTracksInfoChanged below takes the
 * newer Tracks object, which describes the same track state.
 */
fun onTracksChanged(listener: GamificationSnippetInteractionInterface, trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {

}

fun onTracksInfoChanged(listener: GamificationSnippetInteractionInterface, tracksInfo: Tracks) {

}

fun onMediaMetadataChanged(listener: GamificationSnippetInteractionInterface, mediaMetadata: MediaMetadata) {

}

fun onPlaylistMetadataChanged(listener: GamificationSnippetInteractionInterface, mediaMetadata: MediaMetadata) {

}

fun onTrackSelectionParametersChanged(
    listener: GamificationSnippetInteractionInterface,
    parameters: TrackSelectionParameters
) {

}

fun onAudioAttributesChanged(
    listener: GamificationSnippetInteractionInterface,
    audioAttributes: AudioAttributes
) {

}

fun onAvailableCommandsChanged(
    listener: GamificationSnippetInteractionInterface,
    availableCommands: Player.Commands
) {

}

fun onDeviceInfoChanged(listener: GamificationSnippetInteractionInterface, deviceInfo: DeviceInfo) {

}

/**
 * In ExoPlayer, Player.Events holds every event raised in one looper iteration and arrives after
 * the individual callbacks, so it gives one place to see a whole batch.
 */
fun onEvents(
    listener: GamificationSnippetInteractionInterface,
    player: Player,
    events: Player.Events
) {

}

fun onMaxSeekToPreviousPositionChanged(
    listener: GamificationSnippetInteractionInterface,
    positionMs: Long
) {

}

/**
 * reason is one of Player's PLAYBACK_SUPPRESSION_REASON constants, such as a transient loss of
 * audio focus.
 */
fun onPlaybackSuppressionReasonChanged(
    listener: GamificationSnippetInteractionInterface,
    reason: Int
) {

}

fun onPlayerError(
    listener: GamificationSnippetInteractionInterface,
    error: PlaybackException
) {

}

/**
 * reason is one of Player's DISCONTINUITY_REASON constants; oldPosition and newPosition give the
 * position before and after the jump.
 */
fun onPositionDiscontinuity(
    listener: GamificationSnippetInteractionInterface,
    oldPosition: Player.PositionInfo,
    newPosition: Player.PositionInfo,
    reason: Int
) {

}

@Deprecated(
    message = "Deprecated in Java",
    replaceWith = ReplaceWith("this")
)
/**
 * This one-argument overload matches the older callback, which gives only the reason and no
 * positions.
 */
fun onPositionDiscontinuity(
    listener: GamificationSnippetInteractionInterface,
    reason: Int
) {

}

fun onRenderedFirstFrame(
    listener: GamificationSnippetInteractionInterface,
) {

}

fun onSeekBackIncrementChanged(
    listener: GamificationSnippetInteractionInterface,
    positionMs: Long
) {

}

fun onSeekForwardIncrementChanged(
    listener: GamificationSnippetInteractionInterface,
    positionMs: Long
) {

}

fun onVolumeChanged(
    listener: GamificationSnippetInteractionInterface,
    volume: Float
) {

}

/**
 * repeatMode is one of Player.REPEAT_MODE_OFF, REPEAT_MODE_ONE or REPEAT_MODE_ALL.
 */
fun onRepeatModeChanged(
    listener: GamificationSnippetInteractionInterface,
    repeatMode: Int
) {

}

fun onShuffleModeEnabledChanged(
    listener: GamificationSnippetInteractionInterface,
    shuffleModeEnabled: Boolean
) {

}

fun onCues(
    listener: GamificationSnippetInteractionInterface,
    cues: MutableList<Cue>
) {

}

fun onDeviceVolumeChanged(
    listener: GamificationSnippetInteractionInterface,
    volume: Int,
    muted: Boolean
) {

}

fun onIsPlayingChanged(
    listener: GamificationSnippetInteractionInterface,
    isPlaying: Boolean
) {

}

/**
 * mediaItem is nullable because ExoPlayer passes null when the playlist becomes empty; reason is a
 * MEDIA_ITEM_TRANSITION_REASON constant.
 */
fun onMediaItemTransition(
    listener: GamificationSnippetInteractionInterface,
    mediaItem: MediaItem?,
    reason: Int
) {

}

fun onPlaybackParametersChanged(
    listener: GamificationSnippetInteractionInterface,
    playbackParameters: PlaybackParameters
) {

}

/**
 * playbackState is one of Player.STATE_IDLE, STATE_BUFFERING, STATE_READY or STATE_ENDED.
 */
fun onPlaybackStateChanged(
    listener: GamificationSnippetInteractionInterface,
    playbackState: Int
) {

}

/**
 * error is null when an earlier error has been cleared, unlike onPlayerError, which takes a
 * non-null PlaybackException.
 */
fun onPlayerErrorChanged(
    listener: GamificationSnippetInteractionInterface,
    error: PlaybackException?
) {

}

fun onAudioSessionIdChanged(
    listener: GamificationSnippetInteractionInterface,
    audioSessionId: Int
) {

}

fun onMetadata(listener: GamificationSnippetInteractionInterface, metadata: Metadata) {

}

fun onPlayWhenReadyChanged(
    listener: GamificationSnippetInteractionInterface,
    playWhenReady: Boolean,
    reason: Int
) {

}

fun onSkipSilenceEnabledChanged(
    listener: GamificationSnippetInteractionInterface,
    skipSilenceEnabled: Boolean
) {

}

fun onSurfaceSizeChanged(
    listener: GamificationSnippetInteractionInterface,
    width: Int,
    height: Int
) {

}

fun onVideoSizeChanged(
    listener: GamificationSnippetInteractionInterface,
    videoSize: VideoSize
) {

}

@Deprecated(
    message = "Deprecated in Java",
    replaceWith = ReplaceWith("this")
)
fun onSeekProcessed(listeners: GamificationSnippetInteractionInterface, ) {

}

@Deprecated(
    message = "Deprecated in Java",
    replaceWith = ReplaceWith("this")
)
fun onLoadingChanged(listeners: GamificationSnippetInteractionInterface, isLoading: Boolean) {

}

@Deprecated(
    message = "Deprecated in Java",
    replaceWith = ReplaceWith("this")
)
/**
 * Older combined callback; onPlayWhenReadyChanged and onPlaybackStateChanged above carry these two
 * values separately.
 */
fun onPlayerStateChanged(
    listeners: GamificationSnippetInteractionInterface,
    playWhenReady: Boolean,
    playbackState: Int
) {

}
