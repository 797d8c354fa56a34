/*
 * Tracks impressions of customisation-group rails on the customisation page and otherwise relies
 * on the inherited snippet interaction handling. When a horizontal rail is seen, the base handling
 * runs first. The first item of the rail is then checked against three customisation group data
 * types. On a match, that item's restaurant id, parent menu item, group and group index go to the
 * fragment's customisation tracker. Every player listener callback here has an empty body, so
 * playback events cause no action on this page.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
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
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplate1Data
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateWithImage1Data
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomizationGroupTemplateWithImageV2Data
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Passes a fixed interaction-source key to the base class; the fragment is held only to reach its
 * customization tracker.
 */
class MenuCustomizationInteractionProvider(
    private val fragment: MenuCustomizationFragment,
    activity: FragmentActivity
) : SnippetInteractionProvider(
    activity = activity,
    interactionSource = "key_interaction_source_menu_customisation_page"
) {
    /**
     * Only the rail's first item decides whether an impression is tracked, and later items are
     * never checked. Example: a rail holding [Template1Data, other item] tracks one impression,
     * for the Template1Data group.
     */
    override fun onHorizontalRailImpression(horizontalRvData: HorizontalListData, view: View?) {
        super.onHorizontalRailImpression(horizontalRvData, view)
        // By operator precedence this reads as (HorizontalRvData and (WithImage1 or Template1)) or
        // WithImageV2, so a V2 first item passes whatever the rail's concrete class is.
        if (horizontalRvData is HorizontalRvData &&
            (getItemAt<UniversalRvData>(0, horizontalRvData.horizontalListItems) is MenuCustomisationGroupTemplateWithImage1Data ||
                getItemAt<UniversalRvData>(0, horizontalRvData.horizontalListItems) is MenuCustomisationGroupTemplate1Data) ||
            getItemAt<UniversalRvData>(0, horizontalRvData.horizontalListItems) is MenuCustomizationGroupTemplateWithImageV2Data
        ) {
            // The when repeats the type tests so each branch gets a smart cast. All three branches
            // send the same four fields, so any change to the tracked arguments has to be made in
            // every branch. A null item, or one matching none of the types, tracks nothing.
            getItemAt<UniversalRvData>(0, horizontalRvData.horizontalListItems)?.let { item ->
                when (item) {
                    is MenuCustomisationGroupTemplateWithImage1Data -> {
                        fragment.customizationTracker.trackCustomizationGroupImpression(
                            resId = item.resId,
                            parentMenuItem = item.parentMenuItem,
                            group = item.group,
                            groupIndex = item.groupIndex
                        )
                    }
                    is MenuCustomisationGroupTemplate1Data -> {
                        fragment.customizationTracker.trackCustomizationGroupImpression(
                            resId = item.resId,
                            parentMenuItem = item.parentMenuItem,
                            group = item.group,
                            groupIndex = item.groupIndex
                        )
                    }
                    is MenuCustomizationGroupTemplateWithImageV2Data -> {
                        fragment.customizationTracker.trackCustomizationGroupImpression(
                            resId = item.resId,
                            parentMenuItem = item.parentMenuItem,
                            group = item.group,
                            groupIndex = item.groupIndex
                        )
                    }
                }
            }
        }
    }

    /**
     * From here to the end every player callback has an empty body; errors, state, timeline,
     * track, media, audio, video and cue events are received and dropped.
     */
    override fun onPlayerError(error: PlaybackException) {}

    override fun onPlaybackStateChanged(state: Int) {}

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    /**
     * The older single-int overload of onPositionDiscontinuity is also empty, like the overload
     * that takes old and new positions.
     */
    override fun onPositionDiscontinuity(i: Int) {}

    override fun onSeekProcessed() {}

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}

    override fun onAudioSessionIdChanged(audioSessionId: Int) {}

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

    override fun onMediaItemTransition(reason: MediaItem?, repeatMode: Int) {}

    /**
     * The older onPlayerStateChanged form is ignored, as are onPlaybackStateChanged and
     * onPlayWhenReadyChanged.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, repeatMode: Int) {}

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {}

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onIsPlayingChanged(isPlaying: Boolean) {}

    override fun onIsLoadingChanged(isLoading: Boolean) {}

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}

    override fun onEvents(player: Player, events: Player.Events) {}

    /**
     * Both onTracksChanged overloads, the array form and the Tracks form, do nothing.
     */
    override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {}

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}

    override fun onTracksChanged(tracks: Tracks) {}

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}

    override fun onLoadingChanged(isLoading: Boolean) {}

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}

    /**
     * A null error here is accepted and ignored, just like the non-null error in onPlayerError.
     */
    override fun onPlayerErrorChanged(error: PlaybackException?) {}

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}

    override fun onVolumeChanged(volume: Float) {}

    override fun onCues(cues: List<Cue>) {}

    override fun onMetadata(metadata: Metadata) {}

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

    override fun onVideoSizeChanged(videoSize: VideoSize) {}

    override fun onSurfaceSizeChanged(width: Int, height: Int) {}

    override fun onRenderedFirstFrame() {}

    /**
     * This is the last of the empty player callbacks; giving any of them a body would make this
     * page react to playback for the first time.
     */
    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}
}
