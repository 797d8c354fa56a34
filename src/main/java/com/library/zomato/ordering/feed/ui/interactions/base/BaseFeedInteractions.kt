/*
 * Turns taps from feed snippets into app actions. Click data is routed one of three ways: follow
 * and like toggles go to the FeedCommunicator and are tracked, tooltips and action sheets are
 * built and shown here, and other actions go to the shared action resolver with the current
 * activity. The activity may already be gone, so each step that needs it checks for null first.
 * The video player callbacks, and several snippet callbacks, do nothing here. Opening post details
 * is an empty open method that subclasses fill in. Several click paths end there.
 */
package com.library.zomato.ordering.feed.ui.interactions.base

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.app.AppConfig2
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
import com.library.zomato.ordering.api.AddressAndBookmarkManager
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemWithDefaults
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemIfPresent
import com.library.zomato.ordering.feed.snippet.model.BaseSnippetData2
import com.library.zomato.ordering.feed.snippet.model.SingleTagSnippetDataContainer
import com.library.zomato.ordering.feed.snippet.util.TooltipDismissAltClickListener
import com.library.zomato.ordering.feed.snippet.util.TooltipDismissClickListener
import com.library.zomato.ordering.feed.snippet.util.TooltipFeedbackClickListener
import com.library.zomato.ordering.feed.snippet.viewholder.FeedSnippetType12ViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.FeedSnippetType13ViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.HorizontalTagsViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.PersonCardViewHolder
import com.library.zomato.ordering.feed.snippet.viewholder.TruncatedTextViewHolder
import com.library.zomato.ordering.feed.ui.fragment.FeedPostFragment
import com.library.zomato.ordering.feed.ui.interactions.communicator.FeedCommunicator
import com.library.zomato.ordering.feed.util.FeedTracking
import com.library.zomato.ordering.home.repo.SnippetInteractionProvider
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltip
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.library.mediakit.initialise.MediaKitInitializer
import com.zomato.library.mediakit.reviews.display.common.ReviewTagPillBinder
import com.zomato.ui.android.snippets.ReviewTranslationCallbacks
import com.zomato.ui.android.utils.SpannableTextUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.setIconDataWithFallback
import com.zomato.ui.atomiclib.utils.setMarkdownTextDataWithDefaults
import com.zomato.ui.lib.data.action.NextPageActionSheetData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.interactions.ToggleInteraction
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.snippets.ZTriangle
import com.zomato.zdatakit.restaurantModals.ReviewTag
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

/**
 * One instance serves as the listener for many kinds of view holders. Each callback either hands
 * work to the communicator passed in at construction or resolves an action against
 * currentActivity.
 */
open class BaseFeedInteractions constructor(
    activity: FragmentActivity,
    private val communicator: FeedCommunicator
) : SnippetInteractionProvider(activity, "key_interaction_source_feed"), PersonCardViewHolder.PersonCardListener,
    TruncatedTextViewHolder.TruncatedTextListener, ToggleInteraction, FeedSnippetType12ViewHolder.FeedSnippetType12Callbacks,
    FeedSnippetType13ViewHolder.FeedSnippetType13Callbacks, HorizontalTagsViewHolder.HorizontalTagsListener {

    // The activity is held weakly by SnippetInteractionProvider (activityWeakReference,
    // currentActivity), so a finished activity is not kept alive; every use must handle null.

    fun handleAction(id: String, data: ToggleButtonData?) {

        // A null data object or a null action type falls into the else branch. That branch then
        // resolves a null action and sends a tracking event with a null list.
        when (data?.clickAction?.actionType) {
            "post_comment" -> (currentActivity as? FeedPostFragment.FeedPostActionListener)?.onSheetDismissed()
            "follow_user", "unfollow_user" -> {
                // The communicator is called before the tracking payload is added. The selection
                // flag is passed as is, so null reaches the communicator unchanged.
                communicator.handleFollowUnfollowClick(
                    // Follow clicked
                    data?.isSelected, id)
                // The payload is chosen from isSelected. True gives "unfollow", while false or
                // null gives "follow". So a button already marked selected is tracked as an
                // unfollow.
                FeedTracking.addCommonPayload(
                    hashMapOf(
                        "var1" to if (data?.isSelected == true) "unfollow" else "follow"
                    ), data?.trackingDataList
                )
            }
            "like", "unlike" -> {
                // This works like the follow branch. The communicator receives the flag first,
                // then tracking records "unlike" when isSelected is true and "like" otherwise.
                communicator.handleLikeDislikeClick(data?.isSelected, id)
                FeedTracking.addCommonPayload(
                    hashMapOf(
                        "var1" to if (data?.isSelected == true) "unlike" else "like"
                    ), data?.trackingDataList
                )
            }
            else -> {
                // Any other action type is resolved generically, then its tracking list is sent.
                // If com.zomato.crystal.data.ResourceHelper.logger is null, nothing is tracked.
                resolveActionItem(data?.clickAction)
                val trackingDataList = data?.trackingDataList
                // GUESS: sent as a "tap" event.
                com.zomato.crystal.data.ResourceHelper.logger?.getTrackingProvider()?.trackEvent(
                    BaseTrackingData().apply { this.trackingDataList = trackingDataList }, "tap")
            }
        }
    }

    /**
     * Follow/Following button handling
     */
    fun handleFollowClick(postId: String?, buttonData: ToggleButtonData) {
        // A null, empty or whitespace-only post id is dropped here. So handleAction never receives
        // an id it cannot use for a follow.
        if (!postId.isNullOrBlank()) {
            // The button data is non-null here, but handleAction still treats it as nullable.
            handleAction(postId, buttonData)
        }
    }

    /**
     * Like/Unlike button handling
     */
    fun handleLikeClick(postId: String, data: ToggleButtonData?) = handleAction(postId, data)

    /**
     * The action resolves against whichever activity is current right now. When the activity has
     * been released, a null context is passed on to the resolver.
     */
    fun resolveActionItem(data: ActionItemData?) {
        resolveActionItemWithDefaults(data, currentActivity)
    }


    // Image text snippet type 36
    override fun onType36ItemIncremented(type: ImageTextSnippetDataType36?) {}
    /**
     * The type 36 quantity and click callbacks are overrides with empty bodies, so nothing happens
     * for these snippets unless a subclass overrides them.
     */
    override fun onType36ItemDecremented(type: ImageTextSnippetDataType36?) {}
    override fun onType36ItemIncrementFailed(type: ImageTextSnippetDataType36?) {}
    override fun onType36ItemClicked(data: ActionItemData?, type: ImageTextSnippetDataType36?, isTextComponentClicked: Boolean) {
    }

    /**
     * Expanding a menu item description has no effect here.
     */
    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType36) {}


    // V2 image text snippets
    override fun v2ImageTextSnippetType44SnippetClick(type: V2ImageTextSnippetDataType44?) {
        // Only the snippet's own click action is used; the rest of the snippet data is ignored.
        resolveActionItem(type?.clickAction)
    }

    override fun v2ImageTextSnippetType53SnippetClick(type: V2ImageTextSnippetDataType53?) {
        // This is the same as type 44: the snippet click resolves its click action, or does
        // nothing for null data.
        resolveActionItem(type?.clickAction)
    }

    override fun v2ImageTextSnippetType62ButtonClick(type: V2ImageTextSnippetDataType62?) {
        // The action comes from the snippet's button, not the snippet itself. Missing button data
        // resolves a null action.
        resolveActionItem(type?.buttonData?.clickAction)
    }


    /**
     * The string resource is shown as a short toast. If the activity is already gone, the message
     * is silently dropped.
     */
    override fun showMessage(stringId: Int) {
        currentActivity?.let {
            Toast.makeText(it, stringId, Toast.LENGTH_SHORT).show()
        }
    }


    // Ticket Snippet Type 3 data
    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) {
        // A null ticket gives a null action, which is passed to the resolver like any other.
        resolveActionItem(data?.clickAction)
    }

    /**
     * Every player listener override from here down to onSeekProcessed has an empty body. This
     * class reacts to no playback, track, volume or error event.
     */
    override fun onMetadata(metadata: Metadata) {}
    override fun onIsLoadingChanged(isLoading: Boolean) {}
    override fun onCues(cues: List<Cue>) {}
    override fun onAudioSessionIdChanged(audioSessionId: Int) {}
    override fun onPlayerError(error: PlaybackException) {}
    override fun onLoadingChanged(isLoading: Boolean) {}
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}
    override fun onRenderedFirstFrame() {}
    override fun onTracksChanged(tracks: Tracks) {}
    override fun onRepeatModeChanged(repeatMode: Int) {}
    override fun onIsPlayingChanged(isPlaying: Boolean) {}
    override fun onVideoSizeChanged(videoSize: VideoSize) {}
    override fun onSurfaceSizeChanged(surfaceWidth: Int, surfaceHeight: Int) {}
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}
    override fun onPlayerErrorChanged(error: PlaybackException?) {}
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}
    override fun onPlaybackStateChanged(playbackState: Int) {}
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}
    override fun onEvents(player: Player, events: Player.Events) {}
    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}
    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {}
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}
    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {}
    override fun onVolumeChanged(volume: Float) {}
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}
    override fun onPositionDiscontinuity(reason: Int) {}
    /**
     * Both onPositionDiscontinuity overloads are empty, so position jumps are ignored whichever
     * form the player calls.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}
    /**
     * The older track-change overload is also overridden with an empty body, next to the
     * Tracks-based one above.
     */
    override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {}
    override fun onSeekProcessed() {}


    // Radio Button Snippet 3
    override fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?) {}


    // Horizontal Tags Snippet
    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        // The tag's action item is resolved directly. This listener gets no post or tracking data.
        resolveActionItem(extraData)
    }

    // Feed Snippet Type 3
    open fun onFeedSnippetType3FollowClicked(postId: String?, buttonData: ToggleButtonData?) {
        // Open so subclasses can replace the follow handling for this snippet. By default it goes
        // through the same blank-id check as other follow clicks; a missing button does nothing.
        handleFollowClick(postId, buttonData ?: return)
    }

    /**
     * An item click on this snippet type does nothing by default. Layout clicks on types 12 and 13
     * open post details instead.
     */
    override fun onFeedSnippetType3ItemClicked(postId: String?, trackingDatas: List<TrackingData>?) {
    }

    override fun onFeedSnippetType3PersonDetailsClicked(data: ActionItemData?, extraData: Any?) {
        // Only a NextPageActionSheetData payload opens the communicator's bottom sheet. Any other
        // payload, or null data, goes to the generic resolver.
        val actionData = data?.actionData as? NextPageActionSheetData
        actionData?.apply {
            // The extra data is written into the sheet data object itself before the sheet opens.
            // Anything else holding that object sees the change.
            this.extraData = extraData
            // apply returns the non-null sheet data, so the elvis fallback runs only when the cast
            // gave null.
            communicator.openActionBottomSheet(this)
        } ?: resolveActionItem(data)
    }

    override fun onFeedSnippetType3RightButtonClicked(data: ActionItemData?, anchorView: View) {
        // A right button with no action does nothing at all, not even the generic resolve.
        if (data == null) {
            return
        }
        // "tooltip" is the only action type handled here. Every other type goes to
        // resolveActionItemIfPresent with the current activity and null extras.
        when (data.actionType) {
            "tooltip" -> {
                (data.actionData as? TooltipActionData)?.let { actionData ->
                    anchorView.context?.let {
                        // The listeners are created before the tooltip exists. They receive this
                        // holder, which is filled in only after build(). A later dismiss or
                        // feedback tap can then reach the built tooltip through it.
                        val tooltipRef = Ref.ObjectRef<NitroTooltip?>()
                        // The tooltip is anchored below the tapped view, with no arrow, no
                        // animation and a non-transparent overlay. Any touch inside or outside
                        // closes it.
                        val builder = NitroTooltip.Builder(it)
                        builder.anchorView = anchorView
                        builder.gravity = Gravity.BOTTOM
                        builder.showArrow = false
                        builder.dismissOnOutsideTouch = true
                        builder.dismissOnInsideTouch = true
                        builder.animated = false
                        builder.overlayOffset = 0f
                        builder.transparentOverlay = false
                        // The margin is a negative spacing dimension, not a positive gap.
                        builder.margin = ResourceHelper.getDimension(R.dimen.sushi_spacing_nano_negative)
                        builder.contentView(R.layout.layout_feed_tooltip)
                        // The dismiss and show listeners both get the same holder and the same 0
                        // argument. The close icon's listener below does too.
                        builder.onDismissListener = TooltipDismissClickListener(tooltipRef, 0)
                        builder.onShowListener = TooltipDismissAltClickListener(tooltipRef, 0)
                        val twoWayButtonTooltip = builder.build()
                        // The holder must be set before any tooltip callback fires. The views
                        // below are then looked up through it.
                        tooltipRef.element = twoWayButtonTooltip

                        // Cast views
                        val container =
                            twoWayButtonTooltip.findViewById(R.id.container) as LinearLayout?
                        val title =
                            tooltipRef.element?.findViewById(com.appsflyer.R.id.title) as ZTextView?
                        val triangle =
                            tooltipRef.element?.findViewById(R.id.triangle_view_bottom) as ZTriangle?
                        val closeAction: View? =
                            tooltipRef.element?.findViewById(com.appsflyer.R.id.right_icon) as ZIconFontTextView?
                        val icon =
                            tooltipRef.element?.findViewById(R.id.left_icon) as ZIconFontTextView?

                        // Setup view data
                        if (container != null) ViewUtils.setBubbleBackground(
                            ResourceHelper.getDimension(R.dimen.dimen_12),
                            it.resolveColorData(actionData.bgColor)
                                ?: ResourceHelper.getColor(R.color.sushi_black),
                            it.resolveColorData(actionData.bgColor)
                                ?: ResourceHelper.getColor(R.color.sushi_black),
                            container)
                        triangle?.setColor(it.resolveColorData(actionData.bgColor)
                            ?: ResourceHelper.getColor(R.color.sushi_black))
                        // The title is markdown text at size 15. Both text and icon colours
                        // default to white so they stand out on the dark fallback background.
                        title?.setMarkdownTextDataWithDefaults(ZTextData.create(
                            15,
                            actionData.title,
                            defaultTextColor = R.color.sushi_white,
                            iconColorRes = R.color.sushi_white))
                        icon.setIconDataWithFallback(actionData.iconData)
                        // Only the close icon gets a click listener. The bubble body relies on
                        // dismissOnInsideTouch.
                        closeAction?.setOnClickListener(
                            TooltipFeedbackClickListener(
                                tooltipRef, 0
                            )
                        )

                        // Show tooltip
                        tooltipRef.element?.show()
                    }
                }
            }
            else -> data.resolveActionItemIfPresent(currentActivity, null, null)
        }
    }


    // Feed Snippet Layout
    override fun onFeedSnippetType12LayoutClicked(postItem: BaseSnippetData2?, trackingDatas: List<TrackingData>?) {
        // A null post item is ignored. Otherwise the call goes to openPostDetails, which does
        // nothing here and must be overridden to open anything.
        openPostDetails(postItem ?: return, trackingDatas)
    }

    override fun onFeedSnippetType13LayoutClicked(
        postItem: BaseSnippetData2?,
        trackingDatas: List<TrackingData>?
    ) {
        // Same as type 12: a null post item returns early, and anything else reaches
        // openPostDetails with the layout's tracking list.
        openPostDetails(postItem ?: return, trackingDatas)
    }

    // Truncated text snippet
    override fun onTruncatedTextSnippetViewMoreClicked(
        postItem: BaseSnippetData2,
        trackingDatas: List<TrackingData>?
    ) {
    }

    // Reviews
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String?) {
        // When isLegacySessionActive is true, the toggle is saved as a bookmark. Otherwise the
        // login flow opens with an empty source, and the toggle state is not saved.
        if (SpannableTextUtils.isLegacySessionActive()) {
            data?.let {
                // Missing values are replaced before the call. A null source or sourceId becomes
                // "" and a null id becomes 0, while isSelected is passed as the new bookmark
                // state.
                AddressAndBookmarkManager.setBookmark(
                    it.source ?: "", sourceId ?: "", it.id?.toInt() ?: 0, it.isSelected)
            }
        } else {
            currentActivity?.let {
                // No login is opened once the activity has been released.
                OrderSDK.getInstance().openLogin(it, "")
            }
        }
    }

    override fun translateReview(id: String?, interaction: ReviewTranslationCallbacks?) {
        // Translation loading and feedback submission are delegated unchanged. Results come back
        // through the supplied callbacks; without an id or callbacks nothing is loaded.
        ReviewTagPillBinder.loadTranslation(id ?: return, interaction ?: return)
    }

    override fun onTranslationFeedbackButtonClick(
        id: String?,
        rating: Int,
        sourceLanguage: String?,
        targetLanguage: String?,
        provider: String?,
        interaction: ReviewTranslationCallbacks
    ) {
        // A null review id skips feedback entirely. Null source language, target language or
        // provider become empty strings, and the rating is sent unchanged.
        ReviewTagPillBinder.submitTranslationFeedback(
            id ?: return, rating, sourceLanguage.orEmpty(), targetLanguage.orEmpty(), provider.orEmpty(), interaction)
    }

    // Open post details
    open fun openPostDetails(postItem: BaseSnippetData2, trackingDatas: List<TrackingData>?) {}

    override fun onGiftCardsTransactionClicked(data: TransactionItemData?) {
        // A gift card transaction row resolves its click action, or a null action when the row
        // data is null.
        resolveActionItem(data?.clickAction)
    }

    override fun onHorizontalTagsSnippetLayoutClicked(
        postItem: BaseSnippetData2,
        layoutTrackingDatas: List<TrackingData>?
    ) {
        // The whole tags layout opens post details with the layout-level tracking list.
        openPostDetails(postItem, layoutTrackingDatas)
    }

    override fun onHorizontalTagItemClicked(
        postItem: BaseSnippetData2,
        actionItem: ActionItemData,
        trackingDatas: List<TrackingData>?
    ) {
        // Without a live activity, neither tag action runs, not even the post-detail one, which
        // does not itself need the activity.
        currentActivity?.let {
            // Only two action types are handled. Any other type on a tag is ignored.
            when (actionItem.actionType) {
                "review_tag_search" -> {
                    // Payloads that are not single-tag container data give no search screen.
                    val data = actionItem.actionData as? SingleTagSnippetDataContainer.Data
                    if (data != null) {
                        // Id, text and post key are copied into a fresh ReviewTag, which the
                        // review screen uses as the tag to search.
                        val tag = ReviewTag().apply {
                            this.tagId = data.id
                            this.text = data.text
                            this.postKey = data.postKey
                        }
                        // The review intent is built by casting the media kit config to
                        // AppConfig2. A missing or non-numeric restaurant id becomes -1, for
                        // example "abc" gives -1 and "42" gives 42.
                        it.startActivity((MediaKitInitializer.config as AppConfig2).createReviewIntent(
                            it, postItem.resId?.toIntOrNull() ?: -1, interactionSource,
                            tag))
                    }
                }
                "open_post_detail" -> {
                    // This reaches the same openPostDetails hook as the layout clicks, but with
                    // this tag's tracking list.
                    openPostDetails(postItem, trackingDatas)
                }
            }
        }
    }
}
