/*
 * Turns clicks and long presses on post snippets into calls on the stored FeedCommunicator, or on
 * resolveActionItem and handleLikeClick. Each handler picks a branch by a null check, a safe cast
 * or an action type string, then forwards once. No handler keeps state between calls. The player
 * listener callbacks declared after the handlers are overridden with empty bodies, so playback
 * events have no effect here.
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
import com.library.zomato.ordering.feed.snippet.model.BaseSnippetData2
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType11Data
import com.library.zomato.ordering.feed.ui.interactions.base.BaseFeedInteractions
import com.library.zomato.ordering.feed.ui.interactions.communicator.FeedCommunicator
import com.library.zomato.ordering.feed.util.FeedTracking
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.NextPageActionSheetData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails

/**
 * communicator is kept as a private property because the handlers call it directly; the same
 * instance is also passed to BaseFeedInteractions.
 */
internal class FeedPostInteractionsImpl(activity: FragmentActivity, private val communicator: FeedCommunicator) : BaseFeedInteractions(activity, communicator), FeedPostInteractions {

    /**
     * ArrayList(list) copies the photos, so the communicator gets its own mutable list and later
     * changes to it leave the caller's list untouched. The position is mapped onto the non-null
     * photos and passed on unchecked.
     */
    override fun onCollageImageClicked(list: List<ZPhotoDetails?>, position: Int) {
        // The index counts only the non-null photos before the clicked position, so it points into
        // the filtered list. For example, with [A, null, B, C] and position 2, take(2) leaves [A,
        // null], the count is 1, and index 1 in [A, B, C] is B. If the clicked slot itself is
        // null, as at position 1 of [A, null, B], the index 1 lands on the next photo, B. A
        // negative position makes take throw IllegalArgumentException before the communicator is
        // called.
        communicator.openGallery(list.take(position).count { it != null }, ArrayList(list.filterNotNull()))

    }

    override fun onCommentUpdated(text: String, commentId: String, reviewId: String) {
        // Forwards the edited text and both ids unchanged, in the same order.
        communicator.handleCommentUpdated(text, commentId, reviewId)
    }

    override fun onHorizontalButtonClicked(postItem: BaseSnippetData2, position: Int, data: ToggleButtonData?) {
        // A post without a postId is ignored; otherwise the id and the possibly null
        // ToggleButtonData go to handleLikeClick.
        postItem.postId?.let { postId -> handleLikeClick(postId, data) }
    }

    override fun onHorizontalButtonLayoutClicked(postItem: BaseSnippetData2, trackingData: List<TrackingData>?) {
    }

    override fun onActionItemClicked(actionItemData: ActionItemData, isTracked: Boolean) {
        // Only the exact, case-sensitive action type "more_comments" refreshes the feed, and in
        // that case the base handling is skipped entirely. Every other action type goes to the
        // base class with the same item and tracking flag.
        if (actionItemData.actionType == "more_comments") communicator.refreshFeed()
        else
            super.onActionItemClicked(actionItemData, isTracked)
    }

    override fun onCollageImageLayoutClicked(postId: String, trackingData: List<TrackingData>?) {
    }

    override fun onFeedSnippetType4ItemClicked(actionItemData: ActionItemData?, trackingDataList: List<TrackingData>?) {
        // resolveActionItem runs first, even when actionItemData is null. The restaurant tracking
        // call follows on every click, with the list passed as given, null included.
        resolveActionItem(actionItemData)
        FeedTracking.trackShowRestaurant(trackingDataList)
    }

    override fun onFeedSnippetType9LayoutClicked(postItem: BaseSnippetData2?, trackingData: List<TrackingData>?) {
    }


    override fun onFeedSnippetType9ViewLikesClicked(postItem: BaseSnippetData2?, impressionTrackingList: List<TrackingData>?) {
        // Both postItem and its postId must be non-null; otherwise the click does nothing and the
        // impression list is not used.
        postItem?.postId?.let { postId -> communicator.viewAllLikes(postId, impressionTrackingList) }
    }


    override fun onFeedType11Clicked(actionItemData: ActionItemData?, data: Any?) {
        // The else binds to this if, so a "retry" action with data that is not
        // FeedSnippetType11Data does nothing at all and skips resolveActionItem. A null
        // actionItemData gives a null actionType, which is not "retry", so it goes to
        // resolveActionItem. On the retry path, a missing subtitle text, reviewId or commentId is
        // sent as an empty string through orEmpty.
        if (actionItemData?.actionType == "retry")
            (data as? FeedSnippetType11Data)?.let { snippetType11Data ->
                communicator.openDeepLink(snippetType11Data.subtitle1Data?.text.orEmpty(), snippetType11Data.reviewId.orEmpty(), snippetType11Data.commentId.orEmpty())
            }
        else resolveActionItem(actionItemData)
    }

    override fun onFeedType11LayoutClicked(postItem: BaseSnippetData2?) {
    }

    override fun onFeedType11LongPress(actionItemData: ActionItemData, payload: Any?) {
        // When the action data is NextPageActionSheetData, the payload is written into its
        // extraData before the sheet is opened, so the sheet receives it. This mutates the object
        // held by actionItemData. The elvis fallback to resolveActionItem runs when the cast
        // fails, or when the let block's value, which is what openActionBottomSheet returns, is
        // null.
        val actionData = actionItemData.actionData
        (actionData as? NextPageActionSheetData)?.let { nextPageActionSheetData ->
            nextPageActionSheetData.extraData = payload
            communicator.openActionBottomSheet(nextPageActionSheetData)
        } ?: kotlin.run { resolveActionItem(actionItemData) }
    }

    /**
     * Every player listener override from here to the end has an empty body, so playback, track
     * and error events have no effect on post interactions.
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
     * mediaItem stays nullable because the player passes null when the playlist becomes empty.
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
     * Unlike onPlayerError just above, this error is nullable, so a cleared error can arrive as
     * null.
     */
    override fun onPlayerErrorChanged(error: PlaybackException?) {}

    override fun onPlaylistMetadataChanged(playlistMetadata: MediaMetadata) {}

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
     * This Tracks overload and the deprecated two-array onTracksChanged at the end are both empty,
     * so track changes are ignored whichever one is invoked.
     */
    override fun onTracksChanged(tracks: Tracks) {}

    override fun onVideoSizeChanged(videoSize: VideoSize) {}

    override fun onVolumeChanged(volume: Float) {}

    /**
     * These five deprecated overrides are empty too, so the old and new forms of each callback
     * behave the same.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {}

    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {}

    @Deprecated("Deprecated in Java")
    override fun onSeekProcessed() {}

    @Deprecated("Deprecated in Java")
    override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {}

}
