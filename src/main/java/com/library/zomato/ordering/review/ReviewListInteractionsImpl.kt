/*
 * Handles taps on review-list feed snippets by turning them into navigation, gallery, like and
 * tracking calls. Most layout and "view more" taps go through navigateToReview, which shows a
 * dialog through the ordering host for a review id and then logs a click built from the tap's
 * tracking data. Likes go through the communicator or the inherited handleLikeClick, and collage
 * taps open the gallery through the communicator. Several feed callbacks are empty, and every
 * player event callback at the end returns Unit.
 */
package com.library.zomato.ordering.review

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
import com.library.zomato.ordering.feed.snippet.model.BaseSnippetData2
import com.library.zomato.ordering.feed.ui.interactions.base.BaseFeedInteractions
import com.library.zomato.ordering.feed.ui.interactions.communicator.FeedCommunicator
import com.library.zomato.ordering.feed.util.FeedTracking
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

/**
 * The communicator is passed to the base class and also kept here, because the gallery and likes
 * calls below use it directly.
 */
internal class ReviewListInteractionsImpl(activity: FragmentActivity, private val communicator: FeedCommunicator) : BaseFeedInteractions(activity, communicator), ReviewListInteractions {
    override fun openPostDetails(postItem: BaseSnippetData2, actions: List<TrackingData>?) {
        // A post with no reviewId is ignored, so neither navigation nor tracking happens.
        postItem.reviewId?.let { navigateToReview(it, actions) }
    }

    override fun onTruncatedTextSnippetViewMoreClicked(postItem: BaseSnippetData2, actions: List<TrackingData>?) {
        postItem.reviewId?.let { navigateToReview(it, actions) }
    }

    /**
     * Comment edits have no effect on this screen.
     */
    override fun onCommentUpdated(text: String, commentId: String, reviewId: String) {
    }

    override fun onHorizontalButtonLayoutClicked(postItem: BaseSnippetData2, actions: List<TrackingData>?) {
        postItem?.reviewId?.let { navigateToReview(it, actions) }
    }

    /**
     * Only buttons with no clickAction open the review, using the button's own tracking list.
     * Buttons with a clickAction go to handleLikeClick. Nothing happens when postId is null.
     */
    override fun onHorizontalButtonClicked(postItem: BaseSnippetData2, buttonId: Int, buttonData: ToggleButtonData?) {
        postItem.postId?.let {
            if (buttonData?.clickAction == null) {
                navigateToReview(it, buttonData?.trackingDataList)
            } else {
                handleLikeClick(it, buttonData)
            }
        }
    }

    /**
     * Taps on the collage layout itself do nothing here. Only the single-image callback below
     * reacts.
     */
    override fun onCollageImageLayoutClicked(postId: String, actions: List<TrackingData>?) {
    }

    /**
     * The start index is the number of non-null photos before the tapped one. For example, with
     * [A, null, B, C] and position 2, take(2) is [A, null], so the count is 1, and in the filtered
     * [A, B, C] that index points to B.
     */
    override fun onCollageImageClicked(list: List<ZPhotoDetails?>, position: Int) {
        // Passes a new ArrayList copy of the non-null photos with the tapped position mapped onto them.
        communicator.openGallery(list.take(position).count { it != null }, ArrayList(list.filterNotNull()))
    }

    /**
     * Neither taps nor long presses on type 11 snippets do anything. Only the layout tap below
     * navigates.
     */
    override fun onFeedType11Clicked(actionItemData: ActionItemData?, customData: Any?) {}
    override fun onFeedType11LongPress(actionItemData: ActionItemData, customData: Any?) {
    }

    override fun onFeedType11LayoutClicked(postItem: BaseSnippetData2?) {
        postItem?.reviewId?.let { navigateToReview(it, null) }
    }

    override fun onFeedSnippetType9ViewLikesClicked(postItem: BaseSnippetData2?, actions: List<TrackingData>?) {
        postItem?.postId?.let {
            // Uses postId, not reviewId, so a post without a postId opens no likes list.
            communicator.viewAllLikes(it, actions)
        }
    }

    override fun onFeedSnippetType9LayoutClicked(postItem: BaseSnippetData2?, actions: List<TrackingData>?) {
        postItem?.reviewId?.let { navigateToReview(it, actions) }
    }

    override fun onFeedSnippetType4ItemClicked(data: ActionItemData?, actions: List<TrackingData>?) {
        // The restaurant tracking call runs even when data is null, whatever resolveActionItem
        // does with it.
        resolveActionItem(data)
        FeedTracking.trackShowRestaurant(actions)
    }

    /**
     * If currentActivity is null, both the dialog and the tracking are skipped. If only
     * orderingHost is null, the dialog is skipped but the click is still logged. A null actions
     * list is passed on to createTrackingData unchanged.
     */
    private fun navigateToReview(reviewId: String, actions: List<TrackingData>?) {
        currentActivity?.let { activity ->
            OrderingUtils.orderingHost?.showDialog(activity, reviewId)
            // tracking
            com.zomato.crystal.data.ResourceHelper.logger?.trackingProvider?.trackClick(BaseTrackingData.createTrackingData(actions))
        }
    }



    /**
     * From here to the end, every player event callback is a no-op, so playback, track, volume and
     * error events that reach this class have no effect.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) = Unit

    override fun onAudioSessionIdChanged(audioSessionId: Int) = Unit

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) = Unit

    override fun onCues(cues: List<Cue>) = Unit

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) = Unit

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) = Unit

    override fun onEvents(player: Player, events: Player.Events) = Unit

    override fun onIsLoadingChanged(isLoading: Boolean) = Unit

    override fun onIsPlayingChanged(isPlaying: Boolean) = Unit

    override fun onLoadingChanged(isLoading: Boolean) = Unit

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) = Unit

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) = Unit

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) = Unit

    override fun onMetadata(metadata: Metadata) = Unit

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) = Unit

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) = Unit

    override fun onPlaybackStateChanged(playbackState: Int) = Unit

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) = Unit

    override fun onPlayerError(error: PlaybackException) = Unit

    override fun onPlayerErrorChanged(error: PlaybackException?) = Unit

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) = Unit

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) = Unit

    override fun onPositionDiscontinuity(reason: Int) = Unit

    /**
     * Both onPositionDiscontinuity overloads are ignored, so no position change is acted on.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) = Unit

    override fun onRenderedFirstFrame() = Unit

    override fun onRepeatModeChanged(repeatMode: Int) = Unit

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) = Unit

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) = Unit

    override fun onSeekProcessed() = Unit

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) = Unit

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) = Unit

    override fun onSurfaceSizeChanged(width: Int, height: Int) = Unit

    override fun onTimelineChanged(timeline: Timeline, reason: Int) = Unit

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) = Unit

    /**
     * Both onTracksChanged overloads are ignored, the one taking track groups and selections and
     * the one taking Tracks.
     */
    override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) = Unit

    override fun onTracksChanged(tracks: Tracks) = Unit

    override fun onVideoSizeChanged(videoSize: VideoSize) = Unit

    override fun onVolumeChanged(volume: Float) = Unit

}
