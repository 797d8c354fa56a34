/*
 * Holds player-event handlers. Each one takes a SubscriptionInteraction plus that event's values
 * and does nothing with them. No state is stored, nothing is returned, and the handlers can be
 * called in any order. Calling one only has the cost of the call and its argument checks.
 */
package com.application.zomato.subscription.view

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

object PlayerListenerStubs {
  /**
   * The position arrives as a Long and is dropped, so nothing can read it back later.
   */
  @JvmStatic
  fun onPositionChanged(interaction: SubscriptionInteraction, position: Long) {}

  @JvmStatic
  fun onBufferedPositionChanged(interaction: SubscriptionInteraction, bufferedPosition: Long) {}

  @JvmStatic
  @Deprecated(
      message = "Deprecated in Java")
  fun onEventsChanged(interaction: SubscriptionInteraction) {}

  @JvmStatic
  fun onIsPlayingChanged(interaction: SubscriptionInteraction, isPlaying: Boolean) {}

  @JvmStatic
  fun onLoadingChanged(interaction: SubscriptionInteraction, isLoading: Boolean) {}

  /**
   * Two size handlers exist: this one takes raw width and height ints, onVideoSizeUpdated takes a
   * VideoSize. Both ignore their input.
   */
  @JvmStatic
  fun onVideoSizeChanged(interaction: SubscriptionInteraction, width: Int, height: Int) {}

  @JvmStatic
  fun onTimelineChanged(interaction: SubscriptionInteraction, timeline: Timeline, reason: Int) {}

  @JvmStatic
  fun onTracksChanged(
      interaction: SubscriptionInteraction,
      trackSelectionParameters: TrackSelectionParameters
  ) {}

  /**
   * The legacy track variant takes group and selection arrays instead of TrackSelectionParameters
   * and is equally empty.
   */
  @JvmStatic
  @Deprecated(
      message = "Deprecated in Java")
  fun onTracksChangedLegacy(
      interaction: SubscriptionInteraction,
      trackGroups: TrackGroupArray,
      trackSelections: TrackSelectionArray
  ) {}

  @JvmStatic
  fun onPlaybackParametersChanged(interaction: SubscriptionInteraction, playbackParameters: Tracks) {}

  @JvmStatic
  fun onVideoSizeUpdated(interaction: SubscriptionInteraction, videoSize: VideoSize) {}

  @JvmStatic
  fun onVolumeChanged(interaction: SubscriptionInteraction, volume: Float) {}

  @JvmStatic
  fun onAudioAttributesChanged(interaction: SubscriptionInteraction, audioAttributes: AudioAttributes) {}

  @JvmStatic
  fun onAudioSessionIdChanged(interaction: SubscriptionInteraction, audioSessionId: Int) {}

  @JvmStatic
  fun onAvailableCommandsChanged(
      interaction: SubscriptionInteraction,
      availableCommands: Player.Commands
  ) {}

  /**
   * The star projection accepts a list of any element type, so callers need not cast their cue
   * lists.
   */
  @JvmStatic
  fun onCues(interaction: SubscriptionInteraction, cues: List<*>) {}

  @JvmStatic
  fun onDeviceInfoChanged(interaction: SubscriptionInteraction, deviceInfo: DeviceInfo) {}

  @JvmStatic
  fun onDeviceVolumeChanged(interaction: SubscriptionInteraction, volume: Int, muted: Boolean) {}

  @JvmStatic
  fun onEvents(interaction: SubscriptionInteraction, player: Player, events: Player.Events) {}

  @JvmStatic
  fun onSkipSilenceEnabledChanged(interaction: SubscriptionInteraction, skipSilenceEnabled: Boolean) {
  }

  @JvmStatic
  fun onShuffleModeEnabledChanged(
      interaction: SubscriptionInteraction,
      shuffleModeEnabled: Boolean
  ) {}

  @JvmStatic
  @Deprecated(
      message = "Deprecated in Java")
  fun onShuffleModeChanged(interaction: SubscriptionInteraction, shuffleModeEnabled: Boolean) {}

  @JvmStatic
  fun onSeekBackIncrementChanged(interaction: SubscriptionInteraction, seekBackIncrementMs: Long) {}

  @JvmStatic
  fun onMediaItemTransition(interaction: SubscriptionInteraction, mediaItem: MediaItem, reason: Int) {}

  @JvmStatic
  fun onMediaMetadataChanged(interaction: SubscriptionInteraction, mediaMetadata: MediaMetadata) {}

  @JvmStatic
  fun onMetadata(interaction: SubscriptionInteraction, metadata: Metadata) {}

  @JvmStatic
  fun onPlayWhenReadyChanged(interaction: SubscriptionInteraction, playWhenReady: Boolean, reason: Int) {
  }

  @JvmStatic
  fun onPlaybackRateChanged(interaction: SubscriptionInteraction, playbackParameters: PlaybackParameters) {}

  @JvmStatic
  fun onPlaybackStateChanged(interaction: SubscriptionInteraction, playbackState: Int) {}

  @JvmStatic
  fun onRepeatModeChanged(interaction: SubscriptionInteraction, repeatMode: Int) {}

  /**
   * Kotlin checks non-null parameters of public functions, so a Java caller passing null here
   * throws NullPointerException before the empty body runs. onPlayerErrorChanged below declares
   * the error nullable and accepts null.
   */
  @JvmStatic
  fun onPlayerError(interaction: SubscriptionInteraction, error: PlaybackException) {}

  @JvmStatic
  fun onPlayerErrorChanged(interaction: SubscriptionInteraction, error: PlaybackException?) {}

  @JvmStatic
  @Deprecated(
      message = "Deprecated in Java")
  fun onPlayerStateChangedLegacy(
      interaction: SubscriptionInteraction,
      playWhenReady: Boolean,
      playbackState: Int
  ) {}

  @JvmStatic
  fun onPlaylistMetadataChanged(interaction: SubscriptionInteraction, playlistMetadata: MediaMetadata) {}

  @JvmStatic
  @Deprecated(
      message = "Deprecated in Java")
  fun onPositionDiscontinuityLegacy(interaction: SubscriptionInteraction, reason: Int) {}

  /**
   * Old and new PositionInfo plus the reason code are all ignored; the legacy variant above
   * receives only the reason.
   */
  @JvmStatic
  fun onPositionDiscontinuity(
      interaction: SubscriptionInteraction,
      oldPosition: Player.PositionInfo,
      newPosition: Player.PositionInfo,
      reason: Int
  ) {}

  /**
   * Takes nothing but the interaction, since a first-frame event carries no values.
   */
  @JvmStatic
  fun onRenderedFirstFrame(interaction: SubscriptionInteraction) {}

  @JvmStatic
  fun onSurfaceSizeChanged(interaction: SubscriptionInteraction, size: Int) {}
}
