/*
 * Routes taps on header snippets between the hosting TabsFragment, its pager pages and the stories
 * screen. A type-17 image-text tap sets the story's loading state in fragment.headerAdapter and
 * saves the snippet in fragment.storyHeaderSnippet. It then forwards the story id and open-story
 * action to the pager page currently shown and records a tap event. A type-4 video tap with an
 * OpenStoryClickActionData builds a ZStoriesPiggybackWrapper from fragment.storyPiggybacks and
 * starts ZStoriesActivity from the container's context. Other video actions go to the inherited
 * snippetClickHandlerImpl.
 */
package com.application.zomato.tabbed.fragment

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
import com.library.zomato.ordering.home.StoryClickListener
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.zStories.StoriesHelper
import com.library.zomato.ordering.zStories.ZStoriesActivity
import com.library.zomato.ordering.zStories.ZStoriesPiggybackWrapper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.data.OpenStoryClickActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17

/**
 * Interaction provider for the snippets shown in the header list.
 *
 * Handles story and video snippet clicks; the player callbacks are no-ops.
 */
internal class HeaderSearchInteractionProvider(
    private val fragment: TabsFragment,
    private val container: Container,
    activity: FragmentActivity
) :
    SnippetInteractionProvider(activity, "key_interaction_source_search") {

    /**
     * Sets the loading state in the header adapter first, then passes the click to the visible
     * page, then tracks it, so the header reflects loading before the page reacts.
     */
    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?) {
        // A snippet already in CLICKED moves to LOADING_CLICKED. Any other state goes to LOADING,
        // including a null progressiveImageData or null data.
        if (data?.progressiveImageData?.loadingState ==
            ProgressiveImageView.Status.CLICKED
        ) {
            StoriesHelper.updateStoryState(
                fragment.headerAdapter,
                ProgressiveImageView.Status.LOADING_CLICKED,
                data?.id,
                false
            )
        } else {
            StoriesHelper.updateStoryState(
                fragment.headerAdapter,
                ProgressiveImageView.Status.LOADING,
                data?.id,
                false
            )
        }
        data?.id
        // The snippet is stored on the fragment before the page is notified, so the page can read
        // it during onStoryClicked. The target page is looked up by viewPager.currentItem, so
        // viewPager must be set or !! throws. If no fragment exists at that index, or it is not a
        // StoryClickListener, the click stops here. The action data is passed twice: as its
        // postBody and whole. Both are null when the action is not OpenStoryClickActionData.
        fragment.storyHeaderSnippet = data
        ((fragment.pagerAdapter?.getExistingFragment(
            fragment.viewPager!!.currentItem
        )) as? StoryClickListener)?.onStoryClicked(
            data?.id,
            (data?.clickAction?.actionData as? OpenStoryClickActionData)?.postBody,
            data?.clickAction?.actionData as? OpenStoryClickActionData
        )

        // Runs whether or not a page received the click, and passes null data through unchanged.
        UIKitDataTrackerProviderImpl.trackAll(data, "tap", null, null, null)
    }

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}
    override fun onAudioSessionIdChanged(audioSessionId: Int) {}
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}
    override fun onCues(cues: List<Cue>) {}
    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}
    override fun onDeviceVolumeChanged(deviceVolume: Int, muted: Boolean) {}
    override fun onEvents(player: Player, events: Player.Events) {}
    override fun onIsLoadingChanged(isLoading: Boolean) {}
    override fun onIsPlayingChanged(isPlaying: Boolean) {}
    override fun onLoadingChanged(isLoading: Boolean) {}
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}
    override fun onMetadata(metadata: Metadata) {}
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
    override fun onPlaybackStateChanged(playbackState: Int) {}
    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}
    override fun onPlayerError(error: PlaybackException) {}
    override fun onPlayerErrorChanged(error: PlaybackException?) {}
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
    override fun onPlaylistMetadataChanged(playlistMetadata: MediaMetadata) {}
    override fun onPositionDiscontinuity(reason: Int) {}
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
    }

    override fun onRenderedFirstFrame() {}
    override fun onRepeatModeChanged(repeatMode: Int) {}
    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}
    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}
    override fun onSeekProcessed() {}
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}
    override fun onSurfaceSizeChanged(width: Int, height: Int) {}
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}
    override fun onTracksChanged(
        trackGroups: TrackGroupArray?,
        trackSelections: TrackSelectionArray?
    ) {
    }

    override fun onTracksChanged(tracks: Tracks) {}
    override fun onVideoSizeChanged(videoSize: VideoSize) {}
    override fun onVolumeChanged(volume: Float) {}

    override fun onVideoSnippetType4Clicked(data: ActionItemData?) {
        // Only OpenStoryClickActionData opens stories. Any other action, including null data, goes
        // to the shared click handler, as in SnippetInteractionProvider.
        when (val actionData = data?.actionData) {
            is OpenStoryClickActionData -> {
                // Vertical stories open a single piggyback. Position is 1-based and defaults to 1,
                // so position 3 takes the item at index 2 and wraps it as a one-item list starting
                // at index 0. If storyPiggybacks is null or getItemAt returns null, piggyback
                // stays null.
                val piggyback = if (actionData.orientation == "vertical") {
                    fragment.storyPiggybacks?.let { piggybacks ->
                        getItemAt(
                            (actionData.position ?: 1) - 1,
                            piggybacks
                        )
                    }
                        ?.let {
                            ZStoriesPiggybackWrapper(
                                listOf(it),
                                0,
                                actionData.orientation
                            )
                        }
                } else {
                    // Any other orientation, null included, passes the whole list and starts at
                    // position minus one. Position 3 opens the list at index 2, and a missing
                    // position opens index 0.
                    fragment.storyPiggybacks?.let {
                        ZStoriesPiggybackWrapper(
                            it,
                            (actionData.position
                                ?: 1) - 1,
                            actionData.orientation
                        )
                    }
                }
                // The activity starts only when a wrapper was built and the container has a
                // context. Otherwise the tap does nothing, with no fallback to
                // snippetClickHandlerImpl.
                piggyback?.let {
                    container.context?.let { context ->
                        ZStoriesActivity.IntentLauncher.start(
                            context,
                            it
                        )
                    }
                }
            }

            else -> snippetClickHandlerImpl(data)
        }
    }
}
