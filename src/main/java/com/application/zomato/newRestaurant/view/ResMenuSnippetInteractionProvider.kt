/*
 * Adapts SnippetInteractionProvider for the restaurant menu screen. It fixes the source key and
 * mutes the ExoPlayer callbacks that it overrides. The activity and a constant key go straight to
 * the base constructor. Every other member is an override with an empty body, so player state,
 * error, track, media and volume events stop here. The class keeps no state and needs no call
 * order.
 */
package com.application.zomato.newRestaurant.view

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
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider

/**
 * The key is a literal, so every instance passes the base class the same string, whichever
 * activity it is given.
 */
class ResMenuSnippetInteractionProvider(activity: ResMenuCartActivity) :
    SnippetInteractionProvider(
        activity,
        "key_interaction_source_restaurant"
    ) {
    /**
     * Any handling the base class defines for these callbacks is replaced by these empty bodies,
     * so none of it runs for this subclass.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {}
    override fun onIsLoadingChanged(isLoading: Boolean) {}
    override fun onPlayerError(error: PlaybackException) {}

    override fun onEvents(player: Player, events: Player.Events) {}
    /**
     * The newer three-argument signature and the deprecated single-argument one are both
     * overridden, so neither discontinuity callback path does anything here.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
    }
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}
    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}
    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}
    override fun onRenderedFirstFrame() {}
    override fun onRepeatModeChanged(repeatMode: Int) {}
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
    override fun onAudioSessionIdChanged(audioSessionId: Int) {}
    override fun onIsPlayingChanged(isPlaying: Boolean) {}
    override fun onVideoSizeChanged(videoSize: VideoSize) {}
    override fun onCues(cues: List<Cue>) {}
    override fun onMetadata(metadata: Metadata) {}
    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}

    /**
     * The Deprecated annotation matches the deprecation on the Java member, so overriding it does
     * not raise a Kotlin warning.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {}
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}
    override fun onPlayerErrorChanged(error: PlaybackException?) {}

    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}
    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}

    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {}

    @Deprecated("Deprecated in Java")
    override fun onSeekProcessed() {}
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}
    override fun onSurfaceSizeChanged(width: Int, height: Int) {}
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

    /**
     * Both the deprecated track-group form and the newer Tracks form are silenced, which covers
     * either dispatch route.
     */
    @Deprecated("Deprecated in Java")
    override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {}
    override fun onTracksChanged(tracks: Tracks) {}
    override fun onVolumeChanged(volume: Float) {}
}
