/*
 * Supplies the leaderboard's snippet interaction provider by passing a leaderboard source key to
 * the shared superclass. It overrides the player event callbacks with empty bodies. Any behaviour
 * of this provider therefore comes from the superclass, and none of the playback, track, audio,
 * metadata or surface events delivered here changes any state or triggers any action. The list
 * holds both the current listener methods and the older overloads, such as
 * onPositionDiscontinuity(reason) and onTracksChanged with track groups.
 */
package com.library.zomato.ordering.leaderboard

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
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider

class LeaderBoardInteractionProvider(activity: FragmentActivity) :
    SnippetInteractionProvider(activity, "key_interaction_source_leaderboard", "") {

    /**
     * Repeat, shuffle, volume, audio session and audio attribute changes are all ignored.
     */
    override fun onRepeatModeChanged(repeatMode: Int) {}
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
    override fun onVolumeChanged(volume: Float) {}
    override fun onAudioSessionIdChanged(audioSessionId: Int) {}
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}
    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}
    override fun onIsPlayingChanged(isPlaying: Boolean) {}
    /**
     * Subtitle cues and timed metadata are received and dropped.
     */
    override fun onCues(cues: List<Cue>) {}
    override fun onMetadata(metadata: Metadata) {}
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

    /**
     * Command availability, loading state and media item transitions produce no reaction.
     */
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}
    override fun onIsLoadingChanged(isLoading: Boolean) {}
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}
    override fun onPlayerErrorChanged(error: PlaybackException?) {}
    /**
     * A seek or discontinuity between positions is ignored whatever its reason.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {}
    /**
     * Playback speed, track selection, track and video size changes need no handling on the
     * leaderboard.
     */
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}
    override fun onTracksChanged(tracks: Tracks) {}
    override fun onVideoSizeChanged(videoSize: VideoSize) {}
    /**
     * Timeline and device info updates are accepted without effect.
     */
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}
    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}
    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}
    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}
    /**
     * onEvents is also empty, so batched event delivery cannot stand in for the single callbacks
     * above.
     */
    override fun onEvents(player: Player, events: Player.Events) {}
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}
    override fun onPlaylistMetadataChanged(playlistMetadata: MediaMetadata) {}
    /**
     * Play-when-ready, playback state and errors are ignored. A failing player is therefore not
     * reported through this provider.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}
    override fun onPlaybackStateChanged(playbackState: Int) {}
    override fun onPlayerError(error: PlaybackException) {}
    override fun onRenderedFirstFrame() {}

    /**
     * These are the older deprecated Player listener overloads, kept empty alongside their newer
     * counterparts.
     */
    override fun onLoadingChanged(isLoading: Boolean) {}
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
    override fun onPositionDiscontinuity(reason: Int) {}
    override fun onSeekProcessed() {}
    override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {}

    /**
     * Surface size changes from video output are ignored as well.
     */
    override fun onSurfaceSizeChanged(width: Int, height: Int) {}
}
