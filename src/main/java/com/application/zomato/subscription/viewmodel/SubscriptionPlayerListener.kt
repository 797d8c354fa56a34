/*
 * Holds one no-op handler per player event, each taking the SubscriptionViewModel first and then
 * the event's own arguments, which mostly follow the parameter lists of ExoPlayer's
 * Player.Listener callbacks. Every body is empty, so calling any of them leaves the model and the
 * arguments untouched and returns at once. @JvmStatic compiles each into a static method on the
 * class, so Java code can call SubscriptionPlayerListener.onX(model, ...) without going through
 * INSTANCE. There is no shared state and no call order to respect.
 */
package com.application.zomato.subscription.viewmodel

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

// Empty player callbacks for SubscriptionViewModel.
object SubscriptionPlayerListener {

    @JvmStatic
    fun onAudioAttributesChanged(model: SubscriptionViewModel, audioAttributes: AudioAttributes) {

    }

    @JvmStatic
    fun onAudioSessionIdChanged(model: SubscriptionViewModel, audioSessionId: Int) {

    }

    @JvmStatic
    fun onAvailableCommandsChanged(model: SubscriptionViewModel, availableCommands: Player.Commands) {

    }

    /**
     * The star projection accepts a list of any element type, and nothing is read from it.
     */
    @JvmStatic
    fun onCues(model: SubscriptionViewModel, cues: List<*>) {

    }

    @JvmStatic
    fun onDeviceInfoChanged(model: SubscriptionViewModel, deviceInfo: DeviceInfo) {

    }

    @JvmStatic
    fun onDeviceVolumeChanged(model: SubscriptionViewModel, volume: Int, muted: Boolean) {

    }

    @JvmStatic
    fun onEvents(model: SubscriptionViewModel, player: Player, events: Player.Events) {

    }

    @JvmStatic
    fun onIsLoadingChanged(model: SubscriptionViewModel, isLoading: Boolean) {

    }

    @JvmStatic
    fun onIsPlayingChanged(model: SubscriptionViewModel, isPlaying: Boolean) {

    }

    /**
     * Kept alongside onIsLoadingChanged with the same argument; both do nothing, so routing an
     * event to either gives the same result.
     */
    @Deprecated("Deprecated in Java")
    @JvmStatic
    fun onLoadingChanged(model: SubscriptionViewModel, isLoading: Boolean) {

    }

    @JvmStatic
    fun onMaxSeekToPreviousPositionChanged(model: SubscriptionViewModel, maxSeekToPreviousPositionMs: Long) {

    }

    @JvmStatic
    fun onMediaItemTransition(model: SubscriptionViewModel, mediaItem: MediaItem?, reason: Int) {

    }

    @JvmStatic
    fun onPlaybackParametersChanged(model: SubscriptionViewModel, playbackParameters: PlaybackParameters) {

    }

    /**
     * state would carry one of Player's STATE_ constants, but no value is inspected.
     */
    @JvmStatic
    fun onPlaybackStateChanged(model: SubscriptionViewModel, state: Int) {

    }

    @JvmStatic
    fun onPlaybackSuppressionReasonChanged(model: SubscriptionViewModel, playbackSuppressionReason: Int) {

    }

    /**
     * The error is neither logged nor rethrown here, so a failed playback has no effect through
     * this handler.
     */
    @JvmStatic
    fun onPlayerError(model: SubscriptionViewModel, error: PlaybackException) {

    }

    @JvmStatic
    fun onPlayerErrorChanged(model: SubscriptionViewModel, error: PlaybackException?) {

    }

    @Deprecated("Deprecated in Java")
    @JvmStatic
    fun onPlayerStateChanged(model: SubscriptionViewModel, playWhenReady: Boolean, playbackState: Int) {

    }

    @JvmStatic
    fun onPlayWhenReadyChanged(model: SubscriptionViewModel, playWhenReady: Boolean, reason: Int) {

    }

    /**
     * Overload with only the reason; the four-argument version below also takes the old and new
     * positions. Kotlin picks between them by argument count, and both are empty.
     */
    @Deprecated("Deprecated in Java")
    @JvmStatic
    fun onPositionDiscontinuity(model: SubscriptionViewModel, reason: Int) {

    }

    @JvmStatic
    fun onPositionDiscontinuity(model: SubscriptionViewModel, oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {

    }

    @JvmStatic
    fun onRenderedFirstFrame(model: SubscriptionViewModel) {

    }

    @JvmStatic
    fun onRepeatModeChanged(model: SubscriptionViewModel, repeatMode: Int) {

    }

    @JvmStatic
    fun onShuffleModeEnabledChanged(model: SubscriptionViewModel, shuffleModeEnabled: Boolean) {

    }

    @JvmStatic
    fun onSkipSilenceEnabledChanged(model: SubscriptionViewModel, skipSilenceEnabled: Boolean) {

    }

    /**
     * Width and height are plain ints with no range check; zero or negative values pass through
     * unnoticed because nothing reads them.
     */
    @JvmStatic
    fun onSurfaceSizeChanged(model: SubscriptionViewModel, width: Int, height: Int) {

    }

    @JvmStatic
    fun onTimelineChanged(model: SubscriptionViewModel, timeline: Timeline, reason: Int) {

    }

    @JvmStatic
    fun onTrackSelectionParametersChanged(model: SubscriptionViewModel, parameters: TrackSelectionParameters) {

    }

    @Deprecated("Deprecated in Java")
    @JvmStatic
    fun onTracksChanged(model: SubscriptionViewModel, trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {

    }

    /**
     * Takes ExoPlayer's Tracks type, while the deprecated onTracksChanged above takes the older
     * group and selection arrays.
     */
    @JvmStatic
    fun onTracksInfoChanged(model: SubscriptionViewModel, tracksInfo: Tracks) {

    }

    @JvmStatic
    fun onVideoSizeChanged(model: SubscriptionViewModel, videoSize: VideoSize) {

    }

    @JvmStatic
    fun onVolumeChanged(model: SubscriptionViewModel, volume: Float) {

    }

    @JvmStatic
    fun onMediaMetadataChanged(model: SubscriptionViewModel, mediaMetadata: MediaMetadata) {

    }

    @JvmStatic
    fun onPlaylistMetadataChanged(model: SubscriptionViewModel, mediaMetadata: MediaMetadata) {

    }

    @JvmStatic
    fun onSeekForwardIncrementChanged(model: SubscriptionViewModel, seekForwardIncrementMs: Long) {

    }

    @JvmStatic
    fun onSeekBackIncrementChanged(model: SubscriptionViewModel, seekBackIncrementMs: Long) {

    }

    @Deprecated("Deprecated in Java")
    @JvmStatic
    fun onSeekProcessed(model: SubscriptionViewModel) {

    }

    @JvmStatic
    fun onMetadata(model: SubscriptionViewModel, metadata: Metadata) {

    }
}
