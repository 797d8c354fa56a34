/*
 * Connects trivia lobby snippets to the lobby fragment. Taps on a type 60 image-text snippet and
 * on its right button hand the item's click action to the fragment's handleActionTap, while every
 * player callback overridden here has an empty body. The base provider is built with a fixed
 * interaction source key plus the caller's communicator and action listener, so those reach the
 * base class, but this class keeps only the fragment.
 */
package com.zomato.gamification.trivia.lobby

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
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data

/**
 * Trivia lobby snippet interactions: snippet and right-button clicks are routed through
 * [TriviaLobbyFragment.handleActionTap]; player callbacks are no-ops.
 */
class TriviaLobbySnippetInteraction(
    private val fragment: TriviaLobbyFragment,
    activity: FragmentActivity,
    communicator: EmptySnippetInteractionListener,
    actionListener: TriviaActionCallback,
) : TriviaLobbySnippetInteractionProvider(activity, "key_interaction_source_gamification", communicator, actionListener) {
    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        // A null snippet gives a null action, and the tap is forwarded with a null listener, so no
        // API call result comes back here.
        fragment.handleActionTap(data?.clickAction, null)
    }

    override fun onV2ImageTextSnippetType60RightButtonClicked(
        data: ButtonData?,
        callback: ApiCallActionListener?,
    ) {
        // Unlike the snippet tap, the button tap passes the caller's listener along with the
        // button's click action; a null button gives a null action.
        fragment.handleActionTap(data?.clickAction, callback)
    }

    /**
     * onEvents receives a batch of player events; like each player callback below it is empty, so
     * attaching this object to a player changes no state.
     */
    override fun onEvents(
        player: Player,
        events: Player.Events,
    ) = Unit

    override fun onMediaItemTransition(
        mediaItem: MediaItem?,
        reason: Int,
    ) = Unit
    override fun onTracksChanged(tracks: Tracks) = Unit
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata,) = Unit
    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata,) = Unit
    override fun onIsLoadingChanged(isLoading: Boolean,) = Unit
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands,) = Unit
    /**
     * Player errors are dropped, so a playback failure leaves no trace through this listener.
     */
    override fun onPlayerError(error: PlaybackException,) = Unit
    /**
     * Deprecated overloads are still overridden, as the override modifier shows the supertype
     * declares them; each has an empty body and an empty deprecation message.
     */
    @Deprecated("")
    override fun onLoadingChanged(isLoading: Boolean) {
    }

    @Deprecated("")
    override fun onPlayerStateChanged(
        playWhenReady: Boolean,
        playbackState: Int,
    ) {
    }

    /**
     * This two-argument onTracksChanged has no override modifier, so it is a plain member that
     * overloads the Tracks version above rather than one the supertype declares.
     */
    @Deprecated("")
    fun onTracksChanged(
        trackGroups: TrackGroupArray,
        trackSelections: TrackSelectionArray,
    ) {
    }

    @Deprecated("")
    override fun onSeekProcessed() {
    }

    /**
     * The single-argument position discontinuity callback is the deprecated form and is kept
     * empty.
     */
    @Deprecated("")
    override fun onPositionDiscontinuity(reason: Int) {
    }
    /**
     * The form with old and new PositionInfo is the non-deprecated variant and is empty as well.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int,
    ) {
    }
    /**
     * Subtitle cues and timed metadata are ignored.
     */
    override fun onCues(cues: List<Cue>,) = Unit
    override fun onMetadata(metadata: Metadata,) = Unit
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long,) = Unit
    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long,) = Unit
    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long,) = Unit
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters,) = Unit
    /**
     * Playback state changes are ignored, so nothing here reacts to buffering, ready or ended
     * states.
     */
    override fun onPlaybackStateChanged(playbackState: Int,) = Unit
    override fun onIsPlayingChanged(isPlaying: Boolean,) = Unit
    override fun onPlayWhenReadyChanged(
        playWhenReady: Boolean,
        reason: Int,
    ) = Unit

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int,) = Unit
    override fun onRepeatModeChanged(repeatMode: Int,) = Unit
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean,) = Unit
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean,) = Unit
    override fun onPlayerErrorChanged(error: PlaybackException?,) = Unit
    override fun onTimelineChanged(
        timeline: Timeline,
        reason: Int,
    ) = Unit
    override fun onTrackSelectionParametersChanged(trackSelectionParameters: TrackSelectionParameters,) = Unit
    /**
     * Video and surface size changes are ignored, so no view is resized through this listener.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize,) = Unit
    override fun onSurfaceSizeChanged(
        width: Int,
        height: Int,
    ) = Unit
    override fun onRenderedFirstFrame() = Unit
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes,) = Unit
    /**
     * Volume, audio session and device changes are likewise ignored.
     */
    override fun onVolumeChanged(volume: Float) = Unit
    override fun onAudioSessionIdChanged(audioSessionId: Int) = Unit
    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo,) = Unit
    override fun onDeviceVolumeChanged(
        volume: Int,
        muted: Boolean,
    ) = Unit
}
