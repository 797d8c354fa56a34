/*
 * Wraps a BaseSnippetInteractionProvider in an Android ViewModel and forwards its interface calls
 * to the constructor argument through Kotlin delegation. The media-player callbacks listed here
 * are the exception: each is overridden with an empty body, so player events delivered to this
 * ViewModel are dropped instead of reaching the delegate. No state is held beyond the delegate
 * reference.
 */
package com.application.zomato.tabbed.home.genericfragment

import androidx.lifecycle.ViewModel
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
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider

/**
 * Delegation through by is fixed at construction, so the provider passed in receives every
 * interface call not overridden here for the life of this ViewModel. A member declared in this
 * class always takes precedence over the delegate's version.
 */
class GenericRvVM(snippetInteractionProvider: BaseSnippetInteractionProvider) : ViewModel(), BaseSnippetInteractionProvider by snippetInteractionProvider {

    /**
     * Each override from here on has an empty body, so the call returns with no effect and the
     * delegate never sees it. To let an event through again, remove its override so delegation
     * resumes for that callback.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {

    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {

    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {

    }

    override fun onCues(cueGroup: CueGroup) {

    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {

    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {

    }

    /**
     * ExoPlayer calls onEvents after the individual callbacks of the same batch, so an event
     * counts as ignored only because both the individual callback and this one are silenced.
     */
    override fun onEvents(player: Player, events: Player.Events) {

    }

    override fun onIsLoadingChanged(isLoading: Boolean) {

    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {

    }

    override fun onLoadingChanged(isLoading: Boolean) {

    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {

    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {

    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {

    }

    override fun onMetadata(metadata: Metadata) {

    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {

    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {

    }

    override fun onPlaybackStateChanged(playbackState: Int) {

    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {

    }

    override fun onPlayerError(error: PlaybackException) {

    }

    /**
     * Null here signals that a previous error was cleared, and that is discarded as well.
     */
    override fun onPlayerErrorChanged(error: PlaybackException?) {

    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {

    }

    /**
     * Both overloads of onPositionDiscontinuity are overridden; if either were left out, that form
     * would still reach the delegate.
     */
    override fun onPositionDiscontinuity(reason: Int) {

    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {

    }

    override fun onRenderedFirstFrame() {

    }

    override fun onRepeatModeChanged(repeatMode: Int) {

    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {

    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {

    }

    override fun onSeekProcessed() {

    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {

    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {

    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {

    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {

    }

    /**
     * Without the override modifier this method is not part of the delegated interface. Calls made
     * through a BaseSnippetInteractionProvider reference never reach it; only direct calls on
     * GenericRvVM do.
     */
    fun onTracksChanged(
        trackGroups: TrackGroupArray,
        trackSelections: TrackSelectionArray
    ) {

    }

    /**
     * This Tracks-based form is the one the interface declares, and it is silenced like the rest.
     */
    override fun onTracksChanged(tracks: Tracks) {

    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {

    }

    override fun onVolumeChanged(volume: Float) {

    }
}
