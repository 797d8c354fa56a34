/*
 * Implements FeedPeopleInteractions for the people feed by extending BaseFeedInteractions, which
 * receives the activity and communicator through the constructor. Every member declared here
 * overrides a player listener callback with an empty body. Player events that reach this object
 * therefore change nothing and send nothing to the communicator. All other behaviour is inherited
 * from BaseFeedInteractions, and this class adds no fields or state of its own.
 */
package com.library.zomato.ordering.feed.ui.interactions

import androidx.fragment.app.FragmentActivity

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
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize
import com.library.zomato.ordering.feed.ui.interactions.base.BaseFeedInteractions
import com.library.zomato.ordering.feed.ui.interactions.communicator.FeedCommunicator

/**
 * Neither constructor parameter is kept as a property; both go only to the base class constructor.
 */
internal class FeedPeopleInteractionsImpl(
    activity: FragmentActivity,
    communicator: FeedCommunicator
) : BaseFeedInteractions(activity, communicator), FeedPeopleInteractions {

    /**
     * The parameter types follow the base class's overrides (non-null where it declares them so).
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}

    override fun onAudioSessionIdChanged(audioSessionId: Int) {}

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}

    override fun onCues(cues: List<Cue>) {}

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}

    override fun onDeviceVolumeChanged(deviceVolume: Int, muted: Boolean) {}

    override fun onEvents(player: Player, events: Player.Events) {}

    override fun onIsLoadingChanged(isLoading: Boolean) {}

    override fun onIsPlayingChanged(isPlaying: Boolean) {}

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}

    /**
     * mediaItem stays nullable because ExoPlayer passes null here when the playlist becomes empty.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}

    override fun onMetadata(metadata: Metadata) {}

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

    override fun onPlaybackStateChanged(playbackState: Int) {}

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

    override fun onPlayerError(error: PlaybackException) {}

    /**
     * This error is nullable because the player reports a cleared error as null, while
     * onPlayerError just above always takes a non-null one.
     */
    override fun onPlayerErrorChanged(error: PlaybackException?) {}

    override fun onPlaylistMetadataChanged(playlistMetadata: MediaMetadata) {}

    /**
     * Kotlin adds a null check on entry for non-null parameters such as these PositionInfo values,
     * so a null passed from Java code throws before the empty body runs.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {}

    override fun onRenderedFirstFrame() {}

    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

    override fun onSurfaceSizeChanged(width: Int, height: Int) {}

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

    /**
     * The deprecated two-array onTracksChanged at the end is a separate overload, and both are
     * empty, so track changes are ignored whichever one the player calls.
     */
    override fun onTracksChanged(tracks: Tracks) {}

    override fun onVideoSizeChanged(videoSize: VideoSize) {}

    override fun onVolumeChanged(volume: Float) {}

    /**
     * These five deprecated overrides are empty as well, so the old and new forms of each callback
     * behave the same here.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {}

    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

    /**
     * This reason-only overload of onPositionDiscontinuity is told apart from the three-argument
     * form above by its parameters alone.
     */
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {}

    @Deprecated("Deprecated in Java")
    override fun onSeekProcessed() {}

    @Deprecated("Deprecated in Java")
    override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {}

}
